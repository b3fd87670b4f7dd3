/*
 * Builds many message kinds from one class: each constructor seeds the base builder with some
 * type's default instance and records an int in type. Only type 17, which the QueryModel
 * constructor sets, changes behavior. For it, build, buildTypeInstance and clearState treat the
 * instance as a QueryModel, freezing its extensions before building and swapping in a clone after
 * a reset. Every other type defers to MessageBuilderBase.
 */
package app.model6;

public class TypedBuilder extends MessageBuilderBase {
    public final int type;

    public TypedBuilder(QueryModel query) {
        super(query);
        this.type = 17;
    }

    @Override
    public final MessageLike build() {
        // Type 17 goes to buildTyped; any other type goes through the override below, which calls
        // the base buildTypeInstance.
        switch (this.type) {
            case 17:
                return buildTyped();
            default:
                return buildTypeInstance();
        }
    }

    @Override
    public final void clearState() {
        switch (this.type) {
            case 17:
                super.clearState();
                QueryModel query = (QueryModel) this.instance;
                // Runs after the base reset and puts the result of extensions.clone() in place of
                // the reference that buildTyped passed to makeImmutable.
                query.extensions = query.extensions.clone();
                return;
            default:
                super.clearState();
                return;
        }
    }

    // Freezes the query's extensions before handing out the built instance
    public final QueryModel buildTyped() {
        // Once built, this returns the same instance again without freezing the extensions a
        // second time.
        if (this.isBuilt) {
            return (QueryModel) this.instance;
        }
        ((QueryModel) this.instance).extensions.makeImmutable();
        return (QueryModel) super.buildTypeInstance();
    }

    public TypedBuilder(ValueReader reader, int i, android.support.v4.media.b_2 tag) {
        // Code 15 picks PayloadItem; any other code, for example 14, picks GroupRecord.
        super(i != 15 ? GroupRecord.getDefaultInstance() : PayloadItem.getDefaultInstance());
        this.type = i;
    }

    public TypedBuilder(ValueReader reader, int i, android.support.v4.media.a_2 tag) {
        // Codes 6 through 13 each pick a type, for example 9 gives PayloadModel; any other code
        // falls back to LabelerKey.
        super(i == 6 ? ModelRecord.getDefaultInstance() : i == 7 ? ModelKey.getDefaultInstance() : i == 8 ? ProfileManager.getDefaultInstance() : i == 9 ? PayloadModel.getDefaultInstance() : i == 10 ? ModelOptions.getDefaultInstance() : i == 11 ? MultiMapOwner.getDefaultInstance() : i == 12 ? CollectionOwner.getDefaultInstance() : i == 13 ? ModelResult.getDefaultInstance() : LabelerKey.getDefaultInstance());
        this.type = i;
    }

    /**
     * This constructor and the next fix both the default instance and the type, to 3 and 4.
     */
    public TypedBuilder(ValueReader reader, android.support.v4.media.a_2 tag) {
        super(ModelInput.getDefaultInstance());
        this.type = 3;
    }

    public TypedBuilder(ValueReader reader, android.support.v4.media.b_2 tag) {
        super(ModelOutput.getDefaultInstance());
        this.type = 4;
    }

    public TypedBuilder(int i) {
        // Code 2 picks SessionInfo2; every other code picks SessionModel.
        super(i != 2 ? SessionModel.getDefaultInstance() : SessionInfo2.getDefaultInstance());
        this.type = i;
    }

    public TypedBuilder() {
        super(RootRecord.getDefaultInstance());
        this.type = 0;
    }

    public TypedBuilder(TraceMarker marker, int i) {
        // Codes 27, 28 and 29 pick TraceRecord, TraceEvent and TraceSpan; anything else gives
        // TraceSummary.
        super(i == 27 ? TraceRecord.getDefaultInstance() : i == 28 ? TraceEvent.getDefaultInstance() : i == 29 ? TraceSpan.getDefaultInstance() : TraceSummary.getDefaultInstance());
        this.type = i;
    }

    public TypedBuilder(TraceMarker marker) {
        super(PayloadEntry.getDefaultInstance());
        this.type = 16;
    }

    public TypedBuilder(ImageMarker marker, int i) {
        // Codes 20 through 25 map in order to ImageInfo through ImageStats; any other code gives
        // ImageSummary.
        super(i == 20 ? ImageInfo.getDefaultInstance() : i == 21 ? ImageFormat.getDefaultInstance() : i == 22 ? ImageRegion.getDefaultInstance() : i == 23 ? ImageLabel.getDefaultInstance() : i == 24 ? ImageScore.getDefaultInstance() : i == 25 ? ImageStats.getDefaultInstance() : ImageSummary.getDefaultInstance());
        this.type = i;
    }

    public TypedBuilder(ImageMarker marker) {
        super(ImageRecord.getDefaultInstance());
        this.type = 18;
    }

    @Override
    public final BaseMessage buildTypeInstance() {
        switch (this.type) {
            case 17:
                return buildTyped();
            default:
                return super.buildTypeInstance();
        }
    }
}
