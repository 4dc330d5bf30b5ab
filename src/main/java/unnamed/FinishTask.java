/*
 * Push task that, when executed, sets LogUtils log control to the isLocationOn value that
 * PushPreferences reads for the task's context.
 */
package unnamed;

public final class FinishTask extends PushTask {
	public FinishTask( Command command) {
		super(command);
	}
	
	@Override
	public final void onExecute( Command command) {
		
		
		LogUtils.setLogControl( PushPreferences.getInstance(context).isLocationOn());
	}
}
