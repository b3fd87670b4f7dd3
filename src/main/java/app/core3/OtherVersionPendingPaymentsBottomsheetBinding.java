package app.core3;

import galnotec.contact.support.ProviderFactory;
import galnotec.contact.support.Supplier;
import runtime.InstanceDependentFactory;
import runtime.InstanceFactory;
import runtime.PairDependencyFactory;
import runtime.RuntimeContext;
import runtime.SingleDependencyFactory;
import runtime.TripleDependencyFactory;

/**
 * Another version's provider graph, moved out of PendingPaymentsBottomsheetBinding unchanged: no
 * caller builds the binding from a RuntimeContext, and the runtime package and
 * galnotec.contact.support's ProviderFactory and Supplier exist nowhere in this app.
 */
public final class OtherVersionPendingPaymentsBottomsheetBinding {
    public Object btnDone;
    public Object cardView;
    public Object itvCross;
    public Object llLine;
    public Object rootView;
    public Object tvMessage;
    public Object tvTitle;

    /**
     * Provider graph: btnDone is the base factory, and each later provider depends on earlier
     * ones, so this assignment order must hold. rootView points at this object.
     */
    public OtherVersionPendingPaymentsBottomsheetBinding(RuntimeContext runtimeContext) {
        this.rootView = this;
        InstanceFactory instanceFactory = new InstanceFactory(runtimeContext);
        this.btnDone = instanceFactory;
        this.itvCross = ProviderFactory.provider(new InstanceDependentFactory(instanceFactory, 0));
        this.cardView = ProviderFactory.provider(new PairDependencyFactory((Supplier) this.btnDone, (Supplier) this.itvCross, 0));
        // Kept in a local because tvMessage needs it as its second dependency.
        Supplier llLineProvider = ProviderFactory.provider(new SingleDependencyFactory((Supplier) this.btnDone, 0));
        this.llLine = llLineProvider;
        Supplier tvMessageProvider = ProviderFactory.provider(new TripleDependencyFactory((Supplier) this.cardView, llLineProvider, (Supplier) this.btnDone, 0));
        this.tvMessage = tvMessageProvider;
        // Uses variant 1 of SingleDependencyFactory, while llLine uses 0.
        this.tvTitle = ProviderFactory.provider(new SingleDependencyFactory(tvMessageProvider, 1));
    }
}
