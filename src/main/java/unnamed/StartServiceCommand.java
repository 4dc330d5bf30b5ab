/*
 * Carries a start-service request: writeTo puts the three string fields into a CommandReceiver
 * under fixed keys and readFrom reads them back under the same keys, so the key names in both
 * methods must stay matched.
 */
package unnamed;

/**
 * Tells a push service to start: the service to start and its data, and the package that asks.
 */
public final class StartServiceCommand extends Command {
    public String sourcePackageName;
    public String targetName;
    public String targetData;

    public StartServiceCommand() {
        super(2007);
    }

    @Override
    public void writeTo(CommandReceiver receiver) {
        receiver.putString("source_package_name", sourcePackageName);
        receiver.putString("target_name", targetName);
        receiver.putString("target_data", targetData);
    }

    @Override
    public void readFrom(CommandReceiver receiver) {
        // Each field is overwritten with whatever getString returns for its key, so a readFrom
        // call replaces all earlier values.
        sourcePackageName = receiver.getString("source_package_name");
        targetName = receiver.getString("target_name");
        targetData = receiver.getString("target_data");
    }

    public String getSourcePackageName() {
        return sourcePackageName;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetData() {
        return targetData;
    }

    @Override
    public String toString() {
        return "StartServiceCommand";
    }
}
