/*
 * Both constructors seed the builder with SettingsProto's default instance.
 */
package app.model6;

public final class SettingsBuilder extends MessageBuilderBase {
    public SettingsBuilder() {
        super(SettingsProto.getDefaultInstance());
    }

    public SettingsBuilder(SettingsMarker marker) {
        super(SettingsProto.getDefaultInstance());
    }
}
