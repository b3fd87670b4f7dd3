/*
 * Central registry of encoders for the logging payload model; it also serves as a pass-through
 * PayloadTransformer and as a SchemaSupplier. configure pairs each model class with the singleton
 * encoder to use for it. LogPublisher.bytes calls configure on a fresh ProtoEncoderConfig for
 * protobuf output and on a JsonEncoderConfig for JSON output, so both formats share one set of
 * pairs. getEncodedSchema returns the current value from LevelProvider, and apply casts its input
 * to byte[].
 */
package app.proto;

import app.config.LevelProvider;
import app.delivery.PayloadTransformer;
import app.schema.SchemaConfig;
import app.schema.SchemaDefaults;
import app.schema.SchemaSupplier;
import pubsub.Subscribable;

/**
 * The class keeps no instance state, so its three static instances behave alike wherever a
 * SchemaSupplier, PayloadTransformer or configurator is expected.
 */
public final class ProtoConfigurator implements SchemaSupplier, PayloadTransformer {
    /**
     * ENCODER_INSTANCE and SUPPLIER_INSTANCE are objects distinct from INSTANCE, so identity
     * comparisons between any two of them are false even though they act the same.
     */
    public static final ProtoConfigurator ENCODER_INSTANCE;
    public static final ProtoConfigurator INSTANCE;
    public static final ProtoConfigurator SUPPLIER_INSTANCE;

    @Override
    public Object getEncodedSchema() {
        SchemaConfig config = SchemaDefaults.DEFAULT;
        // The value is fetched from LevelProvider.INSTANCE on every call rather than cached here,
        // so each call reflects whatever value() currently reports.
        return LevelProvider.INSTANCE.get().value();
    }

    @Override
    public Object apply(Object obj) {
        // Returns its input unchanged; null passes through, and anything other than a byte array
        // makes the cast throw ClassCastException.
        return (byte[]) obj;
    }

    static {
        // INSTANCE is the object LogPublisher uses to run configure.
        ProtoConfigurator configurator = new ProtoConfigurator();
        INSTANCE = configurator;
        ENCODER_INSTANCE = new ProtoConfigurator();
        SUPPLIER_INSTANCE = new ProtoConfigurator();
    }

    /**
     * Runs the same fixed sequence of subscribe calls every time. A config only holds these
     * encoders if this runs before encoding starts, which is why LogPublisher.bytes calls it right
     * after building each new config. ProtobufDataEncoder looks up its objectEncoders map by
     * obj.getClass(), so any pairing that lands there applies to that exact class only. A subclass
     * falls through to value encoders, enums or the fallback encoder.
     */
    public void configure(Subscribable subscribable) {
        // MapHolder is the root object LogPublisher wraps around a record's payload before
        // encoding, so this pairing handles the top-level value of every event.
        subscribable.subscribe(MapHolder.class, MapHolderEncoder.INSTANCE);
        // LogPublisher attaches a new ProtoConfig to each payload before encoding, so this pairing
        // covers that attached config.
        subscribable.subscribe(ProtoConfig.class, DetectorOptionsValue.INSTANCE);
        // Each encoder is reached through its static INSTANCE field. Reading that field triggers
        // the encoder class's static initializer the first time configure runs, and that is when
        // the encoders shown with this class build their field annotations.
        subscribable.subscribe(WrappedList.class, WrappedListEncoder.INSTANCE);
        subscribable.subscribe(BoundTarget.class, BoundTargetEncoder.INSTANCE);
        subscribable.subscribe(ConfigKey.class, ConfigKeyEncoder.INSTANCE);
        subscribable.subscribe(ProcessRecord.class, ProcessEncoder.INSTANCE);
        subscribable.subscribe(ModelStubB.class, ModelEncoder3.INSTANCE);
        subscribable.subscribe(ModelStubA.class, ModelInfoEncoder2.INSTANCE);
        subscribable.subscribe(DecaRecord.class, DecaEncoder.INSTANCE);
        subscribable.subscribe(PayloadKc.class, ActionHandler7.INSTANCE);
        subscribable.subscribe(ModelKey.class, ModelKeyEncoder.INSTANCE);
        subscribable.subscribe(TimingRecord.class, TimingRecordEncoder.INSTANCE);
        subscribable.subscribe(PayloadModelH.class, ModelEncoder9.INSTANCE);
        subscribable.subscribe(KeyDataRecord.class, KeyDataRecordEncoder.INSTANCE);
        subscribable.subscribe(KeyHolder9.class, ActionHandler4c.INSTANCE);
        subscribable.subscribe(LabelerKey.class, LabelerKeyEncoder.INSTANCE);
        subscribable.subscribe(AttributeRecord.class, AttributeRecordEncoder.INSTANCE);
        subscribable.subscribe(ZoneRecord.class, ZEncoder.INSTANCE);
        subscribable.subscribe(ImageRecord.class, ImageRecordEncoder.INSTANCE);
        subscribable.subscribe(MarkerC.class, GcEncoder.INSTANCE);
        subscribable.subscribe(PayloadKa.class, ActionHandler5b.INSTANCE);
        // ClientInfo maps to ClientInfoEncoder, whose field annotation uses tag 1 with DEFAULT
        // integer encoding.
        subscribable.subscribe(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        subscribable.subscribe(MessageLa.class, ActionHandler5c.INSTANCE);
        subscribable.subscribe(JobRecord.class, JobRecordEncoder.INSTANCE);
        subscribable.subscribe(StubKeyA.class, ActionHandler6c.INSTANCE);
        subscribable.subscribe(PayloadLb.class, ActionHandler6b.INSTANCE);
        subscribable.subscribe(PayloadKb.class, ActionHandler6.INSTANCE);
        subscribable.subscribe(SessionRecord.class, SessionInfo.INSTANCE);
        subscribable.subscribe(ValueKeyB.class, ConfigType.INSTANCE);
        subscribable.subscribe(PayloadModelC.class, PayloadModelCEncoder.INSTANCE);
        subscribable.subscribe(RequestRecord.class, RequestInfo.INSTANCE);
        subscribable.subscribe(PayloadJa.class, ActionHandler5.INSTANCE);
        subscribable.subscribe(PayloadModelI.class, ModelEncoder10.INSTANCE);
        subscribable.subscribe(AccountRecord.class, AccountRecordEncoder.INSTANCE);
        subscribable.subscribe(BatchRecord.class, BatchRecordEncoder.INSTANCE);
        subscribable.subscribe(ValueKeyCc.class, ErrorCodeValue.INSTANCE);
        subscribable.subscribe(FeatureRecord.class, FeatureRecordEncoder.INSTANCE);
        subscribable.subscribe(DeviceRecord.class, DeviceEncoder.INSTANCE);
        subscribable.subscribe(TypeRecord.class, EncodedTypeThree.INSTANCE);
        subscribable.subscribe(ProfileManager.class, ProtoEncoderO.INSTANCE);
        subscribable.subscribe(SourceRecord.class, ProtoEncoderJ.INSTANCE);
        subscribable.subscribe(CacheKey.class, ProtoEncoderC.INSTANCE);
        subscribable.subscribe(TargetRecord.class, ProtoEncoderQ.INSTANCE);
        subscribable.subscribe(CounterRecord.class, ProtoMessageThree.INSTANCE);
        subscribable.subscribe(ModelStubC.class, ModelStubCEncoder.INSTANCE);
        subscribable.subscribe(MarkerH8.class, ActionHandler3b.INSTANCE);
        subscribable.subscribe(ProtoMessageEight.class, ProtoMessageEightEncoder.INSTANCE);
        subscribable.subscribe(Record8C.class, BEncoder.INSTANCE);
        subscribable.subscribe(ActionPayload8.class, ActionHandler3.INSTANCE);
        subscribable.subscribe(PartRecord.class, PayloadPart.INSTANCE);
        subscribable.subscribe(ActionRecord.class, ActionHandler3c.INSTANCE);
        subscribable.subscribe(KindRecord.class, KindRecordEncoder.INSTANCE);
        subscribable.subscribe(PlaceholderA.class, PlaceholderAEncoder.INSTANCE);
        subscribable.subscribe(PlaceholderC.class, TripleEncoderC.INSTANCE);
        subscribable.subscribe(MessageEightC.class, TripleEncoderD.INSTANCE);
        subscribable.subscribe(ProtoMessageE.class, ProtoMessageEEncoder.INSTANCE);
        subscribable.subscribe(PaymentNavigationClickListener.class, ActionClickListener.INSTANCE);
        subscribable.subscribe(ClickListener2.class, ClickListener2Encoder.INSTANCE);
        subscribable.subscribe(CancelClickListener.class, PaymentAmountDialogFragment.INSTANCE);
        subscribable.subscribe(PlaceholderD.class, ModelInfoEncoder.INSTANCE);
        subscribable.subscribe(PayloadModelM.class, ResponseEncoder.INSTANCE);
        subscribable.subscribe(PaymentDetailsFragment.class, ProtoEncoderL.INSTANCE);
        subscribable.subscribe(KeyHolder0.class, IntAnnotation.INSTANCE);
        // ProtoStubC9 maps to LogEventEncoder2, which declares tags 1 to 6.
        subscribable.subscribe(ProtoStubC9.class, LogEventEncoder2.INSTANCE);
        subscribable.subscribe(EncodeKey.class, ClearFocusRunnable.INSTANCE);
        subscribable.subscribe(ModelEvent.class, ModelEventEncoder.INSTANCE);
        subscribable.subscribe(ImmutableSubList.class, ImmutableSubListEncoder.INSTANCE);
        subscribable.subscribe(ImmutableListIterator2.class, ImmutableListIterator2Encoder.INSTANCE);
        subscribable.subscribe(EncodeMode.class, ModelRecordEncoder.INSTANCE);
        subscribable.subscribe(PayloadModelE.class, ModelEncoder1.INSTANCE);
        // ProtoEncodingHelper here, and ProtoUtils further down, are empty classes, so their
        // entries only link a class object to an encoder.
        subscribable.subscribe(ProtoEncodingHelper.class, TripleEncoderB.INSTANCE);
        subscribable.subscribe(EqualityStub.class, QuadEncoder.INSTANCE);
        subscribable.subscribe(FocusListener2.class, ProtoEncoderF.INSTANCE);
        subscribable.subscribe(FocusListener.class, ProtoEncoderM.INSTANCE);
        subscribable.subscribe(PayloadModelF.class, ModelEncoder2.INSTANCE);
        subscribable.subscribe(AmountInputFragment.class, ModelEncoder13.INSTANCE);
        subscribable.subscribe(LiveDataObserver.class, LiveDataObserverEncoder.INSTANCE);
        subscribable.subscribe(ItemClickListener.class, StationsMapFragment.INSTANCE);
        subscribable.subscribe(EntrySetView.class, ModelOptionsEncoder.INSTANCE);
        subscribable.subscribe(ViewModel.class, ModelMetadataEncoder.INSTANCE);
        subscribable.subscribe(EditRecord.class, EditRecordEncoder.INSTANCE);
        subscribable.subscribe(ReviewRecord.class, ReviewDetailsFragment.INSTANCE);
        subscribable.subscribe(BoundsRecord.class, BoundsRecordEncoder.INSTANCE);
        subscribable.subscribe(AdapterRecord.class, AdapterRecordEncoder.INSTANCE);
        subscribable.subscribe(PayloadYc.class, ActionHandler4.INSTANCE);
        subscribable.subscribe(DurationRecord.class, DurationRecordEncoder.INSTANCE);
        subscribable.subscribe(ProtoStubCd.class, ActionHandler7b.INSTANCE);
        subscribable.subscribe(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        subscribable.subscribe(SummaryRecord.class, SimpleEncoderD.INSTANCE);
        subscribable.subscribe(IdentityRecord.class, IdentityRecordEncoder.INSTANCE);
        subscribable.subscribe(HandleRecord.class, HandleRecordEncoder.INSTANCE);
        subscribable.subscribe(GroupRecord.class, GroupRecordEncoder.INSTANCE);
        subscribable.subscribe(QuotaRecord.class, QuintEncoder.INSTANCE);
        subscribable.subscribe(PlaceholderB.class, PlaceholderBEncoder.INSTANCE);
        subscribable.subscribe(ProtoMessageF.class, ProtoMessageFEncoder.INSTANCE);
        subscribable.subscribe(Record8B.class, VEncoder.INSTANCE);
        subscribable.subscribe(MarkerH9.class, MarkerH9Encoder.INSTANCE);
        subscribable.subscribe(MessageNineB.class, ProtoEncoderH.INSTANCE);
        subscribable.subscribe(ProtoStubD9.class, WEncoder.INSTANCE);
        subscribable.subscribe(ZoomRecord.class, ZoomRecordEncoder.INSTANCE);
        subscribable.subscribe(AnchorRecord.class, AnchorRecordEncoder.INSTANCE);
        subscribable.subscribe(YieldRecord.class, YieldRecordEncoder.INSTANCE);
        subscribable.subscribe(ProtoUtils.class, LogEventEncoder.INSTANCE);
        subscribable.subscribe(ExtraRecord.class, XEncoder.INSTANCE);
        // ModCountHolder maps to SessionEncoder, which declares tags 1 and 2.
        subscribable.subscribe(ModCountHolder.class, SessionEncoder.INSTANCE);
        subscribable.subscribe(DataOutputEncoder.class, ProtoEncoderE.INSTANCE);
        subscribable.subscribe(ModelConfig.class, ModelConfigEncoder.INSTANCE);
        subscribable.subscribe(EventMessage.class, ModelEncoder11.INSTANCE);
        subscribable.subscribe(ModelHolder.class, ModelEncoder7.INSTANCE);
        subscribable.subscribe(ProtoStubC8.class, MetricEncoder.INSTANCE);
        subscribable.subscribe(SegmentRecord.class, ProtoEncoderN.INSTANCE);
        subscribable.subscribe(RangeRecord.class, ProtoEncoderG.INSTANCE);
        subscribable.subscribe(ProtoMessageJ.class, ProtoEncoderA.INSTANCE);
        subscribable.subscribe(WindowRecord.class, WindowRecordEncoder.INSTANCE);
        subscribable.subscribe(ConfigInfo.class, EncodeInputC.INSTANCE);
        subscribable.subscribe(ExtentRecord.class, ExtentRecordEncoder.INSTANCE);
        subscribable.subscribe(Placeholder.class, UEncoder.INSTANCE);
        subscribable.subscribe(MessageOne.class, AEncoder.INSTANCE);
        subscribable.subscribe(BufferRecord.class, BufferRecordEncoder.INSTANCE);
        subscribable.subscribe(ModelRecord.class, ThreadEncoder.INSTANCE);
        subscribable.subscribe(CallbackRecord.class, CallbackRecordEncoder.INSTANCE);
        subscribable.subscribe(EngineRecord.class, EngineRecordEncoder.INSTANCE);
        subscribable.subscribe(FieldType.class, ActionHandler2.INSTANCE);
        subscribable.subscribe(ValueKeyC.class, ActionHandler2b.INSTANCE);
        subscribable.subscribe(ProtoMessageH.class, ProtoEncoderK.INSTANCE);
        subscribable.subscribe(OutputRecord.class, ProtoEncoderD.INSTANCE);
        subscribable.subscribe(ResultRecord.class, ResultRecordEncoder.INSTANCE);
        subscribable.subscribe(StatusRecord.class, StatusRecordEncoder.INSTANCE);
        subscribable.subscribe(NodeRecord.class, NodeRecordEncoder.INSTANCE);
        subscribable.subscribe(ProtoValue.class, SingleEncoder.INSTANCE);
        subscribable.subscribe(OptionRecord.class, OptionRecordEncoder.INSTANCE);
        subscribable.subscribe(PriorityRecord.class, TripleEncoderA.INSTANCE);
        subscribable.subscribe(SampleRecord.class, SimpleEncoderA.INSTANCE);
        subscribable.subscribe(ProtoStubE1.class, LocationMessage.INSTANCE);
        subscribable.subscribe(ValueKeyD1.class, PaymentFragment.INSTANCE);
        subscribable.subscribe(Labeler.class, LabelerEncoder.INSTANCE);
        subscribable.subscribe(PayloadF9.class, ActionHandler4b.INSTANCE);
        subscribable.subscribe(GraphRecord.class, GbEncoder.INSTANCE);
        subscribable.subscribe(IndexRecord.class, Record6C.INSTANCE);
        subscribable.subscribe(HistoryRecord.class, Record6B.INSTANCE);
        subscribable.subscribe(CacheEntry.class, CacheEntryEncoder.INSTANCE);
        subscribable.subscribe(ImmutableCollection.class, ImmutableCollectionEncoder.INSTANCE);
        subscribable.subscribe(PageRecord.class, SimpleEncoderC.INSTANCE);
        subscribable.subscribe(QueryRecord.class, TripleEncoderE.INSTANCE);
        subscribable.subscribe(RateRecord.class, RateRecordEncoder.INSTANCE);
        subscribable.subscribe(ConsumerDetailsFragment.class, EntryFields.INSTANCE);
        subscribable.subscribe(PointRecord.class, PointRecordEncoder.INSTANCE);
        subscribable.subscribe(MessageMa.class, MessageMaEncoder.INSTANCE);
        subscribable.subscribe(NameRecord.class, NameRecordEncoder.INSTANCE);
        subscribable.subscribe(OffsetRecord.class, SimpleEncoderB.INSTANCE);
        subscribable.subscribe(ArrayMap.class, ModelEncoder12.INSTANCE);
        subscribable.subscribe(StubKeyB.class, StubKeyBEncoder.INSTANCE);
        subscribable.subscribe(ScoreRecord.class, ProtoEncoderB.INSTANCE);
        subscribable.subscribe(TaskRecord.class, TaskRecordEncoder.INSTANCE);
        subscribable.subscribe(UsageRecord.class, ProtoEncoderP.INSTANCE);
        subscribable.subscribe(ValueKeyA.class, EncodedTypeSeven.INSTANCE);
        subscribable.subscribe(SizeRecord.class, SizeRecordEncoder.INSTANCE);
        // ABNRule maps to LogRequestEncoder, which declares tags 1 to 4.
        subscribable.subscribe(ABNRule.class, LogRequestEncoder.INSTANCE);
        subscribable.subscribe(SettingsRecord.class, SextEncoder.INSTANCE);
        subscribable.subscribe(PlaceholderF.class, PlaceholderFEncoder.INSTANCE);
        subscribable.subscribe(DetectionModel.class, DetectionModelEncoder.INSTANCE);
        subscribable.subscribe(PayloadModelA.class, PayloadModelAEncoder.INSTANCE);
        subscribable.subscribe(RegionRecord.class, RegionRecordEncoder.INSTANCE);
        subscribable.subscribe(LogRecord.class, LogRecordEncoder.INSTANCE);
    }
}
