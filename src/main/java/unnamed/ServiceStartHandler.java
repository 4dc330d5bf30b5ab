/*
 * Handles a start-service command by recording its target and source on the ClientManager
 * singleton, then posting a StartServiceTask through TaskRunner.
 */
package unnamed;

import android.text.TextUtils;

public final class ServiceStartHandler extends BaseCommand
{
    public ServiceStartHandler(Command command)
    {
        super(command);
    }

    @Override
    public final void execute(Command command)
    {
        // Any Command that is not a StartServiceCommand throws ClassCastException here.
        StartServiceCommand startServiceCommand = (StartServiceCommand)command;
        final String sourcePackageName = startServiceCommand.getSourcePackageName();
        ClientManager.getInstance().saveServiceInfo(startServiceCommand.getTargetName(), startServiceCommand.getTargetData(), sourcePackageName);
        // With no target name, a non-empty source package becomes the client's package name.
        if (TextUtils.isEmpty(startServiceCommand.getTargetName()) && ! TextUtils.isEmpty(sourcePackageName)) {
            ClientManager.getInstance().setPackageName(sourcePackageName);
        }
        TaskRunner.post(new StartServiceTask(this, sourcePackageName, startServiceCommand));
    }
}
