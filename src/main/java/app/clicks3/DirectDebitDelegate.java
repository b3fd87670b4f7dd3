/*
 * Adapter delegate that renders a direct debit row for any list item that is a
 * DirectDebitModule.ModuleData. createViewHolder inflates the row and pairs it with a
 * DirectDebitModule from a lazy provider built on ModuleFactory. onBindViewHolder stores the row
 * view in that module, underlines the e-bill text and routes its click to ToggleCallBack with the
 * isEnabled flag fixed in the constructor. ModuleData carries only an empty value, so any two
 * instances are equal.
 */
package app.clicks3;

import app.metrics.codec.UiHelpers;

import app.core.GeneralUtils;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.Preconditions;

import com.pelnelio.tatapower.R;

import java.util.List;
import java.util.Objects;

import app.adapter.AdapterDelegate;
import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.support.types.Lazy2;

public final class DirectDebitDelegate extends AdapterDelegate {

  /**
   * Passed unchanged to onToggle on every e-bill click.
   */
  public final boolean isEnabled;
  public final ToggleCallBack callBack;
  public final Lazy2 moduleProvider;

  public DirectDebitDelegate(boolean enabled, ToggleCallBack toggleCallBack) {
      super();
      this.isEnabled = enabled;
      this.callBack = toggleCallBack;
      // The provider's values come from ModuleFactory.invoke; createViewHolder reads getValue to
      // give each holder its module.
      moduleProvider = Preconditions.lazy(DirectDebitDelegate.ModuleFactory.instance);
  }

  @Override
  public boolean isForViewType(Object items, int i) {
      // Casts items to List, so callers must pass a List; an index out of range throws.
      return ((List) items).get(i) instanceof DirectDebitModule.ModuleData;
  }

  @Override
  public void onBindViewHolder(Object items, int i, RecyclerView.ViewHolder holder, List payloads) {
      DirectDebitViewHolder directDebitViewHolder = (DirectDebitViewHolder) holder;
      boolean isEnabled = this.isEnabled;
      ToggleCallBack callBack = this.callBack;
      DirectDebitModule module = directDebitViewHolder.module;
      View itemView = directDebitViewHolder.itemView;
      // Must come before the tv_ebill lookup, which searches through moduleView rather than
      // itemView.
      module.moduleView = itemView;

      TextView tv_ebill;

      TextView disclaimer = (TextView) itemView.findViewById(R.id.tv_disclaimer);
      View view = module.moduleView;
      if (view != null) {
          tv_ebill = (TextView) view.findViewById(R.id.tv_ebill);
      } else {
          tv_ebill = null;
      }
      // Throws NullPointerException here if the layout lacks tv_ebill, before any text work.
      Objects.requireNonNull(tv_ebill);
     SpannableString spannableString = new SpannableString(tv_ebill.getText().toString());
     UiHelpers.setUnderlineSpan(tv_ebill, spannableString, new UnderlineSpan(), 0, 0);
     tv_ebill.setText(spannableString);
     // A new listener on each bind captures the current callback and isEnabled.
     tv_ebill.setOnClickListener(new CallBackClickListener(callBack, isEnabled));
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
      DirectDebitModule module = (DirectDebitModule) this.moduleProvider.getValue();
      LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
      View inflate = from.inflate(R.layout.adapter_prelogion_direct_debit, viewGroup, false);
      return new DirectDebitViewHolder(inflate, (DirectDebitModule) this.moduleProvider.getValue());
  }

   /**
    * Pairs the inflated row with the module that onBindViewHolder writes the row view into.
    */
   public static final class DirectDebitViewHolder extends BaseViewHolder {
       public final DirectDebitModule module;

       public DirectDebitViewHolder(View view, DirectDebitModule module) {
           super(view);
           this.module = module;
       }
  }

   public static final class DirectDebitModule extends android.support.v4.media.AbstractObservable {
    public View moduleView;

    /**
     * value is always the empty string, so equals is true for any two ModuleData and hashCode is
     * that of the empty string.
     */
    public static final class ModuleData implements  AdapterItem {
        public final String value = "";

        @Override
        public String toString() {
            return GeneralUtils.appendChar(android.support.v4.media.SharedHelpers.builderOf("ModuleData(value="), this.value, ')');
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ModuleData)) {
                return false;
            }
            if (!Objects.equals(this.value, ((ModuleData) obj).value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.value.hashCode();
        }
    }
}

   public interface ToggleCallBack {
       /**
        * Receives the isEnabled flag of the delegate that bound the clicked row.
        */
       void  onToggle(boolean z);

  }

   /**
    * Returns a new DirectDebitModule on each invoke() call and serves as the source for the lazy
    * provider.
    */
   public static final class ModuleFactory extends Lambda implements Function0 {
       /**
        * Stateless shared instance; super(0) declares zero arguments, matching Function0.
        */
       public static final ModuleFactory instance = new ModuleFactory();

       public ModuleFactory() {
           super(0);
       }

       @Override
       public Object invoke() {
           return new DirectDebitModule();
       }
   }
}
