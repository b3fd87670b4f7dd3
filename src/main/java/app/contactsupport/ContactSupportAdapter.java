/*
 * Shows contact-support rows in a RecyclerView: exactly one row for a logged-in user, otherwise
 * one row per entry of the utility list that DatabaseTask.LOAD_UTILITY_DATA returns. Every count
 * and bind gets its data by submitting a database task to a new single-thread executor and
 * blocking on the Future. A bind fills the utility name, customer service number, billing enquiry
 * number and billing email, hides the billing number and its separator when it equals the service
 * number ignoring case, then underlines the three contact fields and attaches their click
 * listeners. Logged-out rows combine the database list and AppUtils.configInstance.fetchList(),
 * both read at the same position.
 */
package app.contactsupport;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import app.utils.AppUtils;
import app.address.DatabaseTask;
import app.address.UtilityQuery;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.ErrorLogger;
import app.account.AppConfig;
import app.metrics.codec.UiHelpers;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Keeps no row data of its own, so every value shown is fetched again on each bind.
 */
public final class ContactSupportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    public LayoutInflater mInflater;

    /**
     * Caches the five TextViews of item_contact_support; findViewById returns null for an id
     * missing from the layout, which is why every bind step checks each field for null.
     */
    public final class ContactSupportViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;
        public final TextView utilityName;
        public final TextView numberDial;
        public final TextView separator;
        public final TextView billingEnquiryNumber;
        public final TextView billingSupport;

        public ContactSupportViewHolder(View view) {
            super(view);
            this.utilityName = (TextView) view.findViewById(R.id.tvUtilityName);
            this.numberDial = (TextView) view.findViewById(R.id.tvNumberDial);
            this.separator = (TextView) view.findViewById(R.id.tvSeparator);
            this.billingEnquiryNumber = (TextView) view.findViewById(R.id.tvBillingEnquiryNumber);
            this.billingSupport = (TextView) view.findViewById(R.id.tvBillingSupport);
        }
    }

    public ContactSupportAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        // A logged-in user always gets exactly one row, built from the shared user's utility, so
        // position is then 0.
        if (SharedUser.isLoggedIn()) {
            return 1;
        }
        // Logged out, the count is the size of the utility list, read synchronously: future.get()
        // blocks the calling thread until the task ends on its own executor.
        DatabaseTask task = DatabaseTask.LOAD_UTILITY_DATA;
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future future = service.submit(task);
        // shutdown() still lets the submitted task run to completion and then lets the worker
        // thread end, so no executor outlives this call.
        service.shutdown();
        Object result;
        try {
            // An interruption or an exception inside the task is logged and treated as no data, so
            // the count becomes 0 instead of the exception propagating.
            result = future.get();
        } catch (InterruptedException exception) {
            ErrorLogger.log(exception);
            result = null;
        } catch (ExecutionException exception) {
            ErrorLogger.log(exception);
            result = null;
        }
        List utilities = (List) result;
        return utilities != null ? utilities.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Any other holder type is left unbound.
        if (holder instanceof ContactSupportViewHolder) {
            ContactSupportViewHolder contactSupportViewHolder = (ContactSupportViewHolder) holder;
            // Logged in, every field comes from the shared user's utility configuration; position
            // is not used.
            if (SharedUser.isLoggedIn()) {
                TextView utilityName = contactSupportViewHolder.utilityName;
                if (utilityName != null) {
                    // Queries the configuration for the shared user's utility id; the same query
                    // runs again for numberDial below, each time on a new executor.
                    UtilityQuery task = new UtilityQuery(SharedUser.getUtilityId(), 1);
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    Future future = service.submit(task);
                    service.shutdown();
                    Object result;
                    try {
                        result = future.get();
                    } catch (InterruptedException exception) {
                        ErrorLogger.log(exception);
                        result = null;
                    } catch (ExecutionException exception) {
                        ErrorLogger.log(exception);
                        result = null;
                    }
                    AppConfig sharedUserConfig = (AppConfig) result;
                    // A failed query gives a null config, and setText(null) leaves the name empty.
                    utilityName.setText(sharedUserConfig != null ? sharedUserConfig.getUtilityName() : null);
                }
                TextView numberDial = contactSupportViewHolder.numberDial;
                if (numberDial != null) {
                    UtilityQuery task = new UtilityQuery(SharedUser.getUtilityId(), 1);
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    Future future = service.submit(task);
                    service.shutdown();
                    Object result;
                    try {
                        result = future.get();
                    } catch (InterruptedException exception) {
                        ErrorLogger.log(exception);
                        result = null;
                    } catch (ExecutionException exception) {
                        ErrorLogger.log(exception);
                        result = null;
                    }
                    AppConfig sharedUserConfig = (AppConfig) result;
                    numberDial.setText(sharedUserConfig != null ? sharedUserConfig.getCustomerServiceNumber() : null);
                }
                // The visibility decision and the billing fields read
                // AppUtils.fetchForSharedUser(), not the UtilityQuery result used for the first
                // two fields.
                AppConfig currentConfig = AppUtils.fetchForSharedUser();
                String serviceNumber = currentConfig != null ? currentConfig.getCustomerServiceNumber() : null;
                AppConfig currentConfig2;
                // The separator and second number are hidden when both numbers are the same
                boolean sameNumbers = serviceNumber != null && StringsKt.equals(serviceNumber, (currentConfig2 = AppUtils.fetchForSharedUser()) != null ? currentConfig2.getBillingEnquiriesNumber() : null, true);
                // The comparison ignores case. Example: service number "1800 209" and billing
                // number "1800 209" hide both views; a null service number, a null billing number
                // or any other difference shows them.
                if (sameNumbers) {
                    TextView separator = contactSupportViewHolder.separator;
                    if (separator != null) {
                        app.util2.AppUtils.setGone(separator);
                    }
                    TextView billingEnquiryNumber = contactSupportViewHolder.billingEnquiryNumber;
                    if (billingEnquiryNumber != null) {
                        app.util2.AppUtils.setGone(billingEnquiryNumber);
                    }
                } else {
                    TextView separator = contactSupportViewHolder.separator;
                    if (separator != null) {
                        app.util2.AppUtils.showView(separator);
                    }
                    TextView billingEnquiryNumber = contactSupportViewHolder.billingEnquiryNumber;
                    // The billing number text is written only when the view is shown; when hidden,
                    // the view keeps whatever text it already had, and that text is still read for
                    // underlining below.
                    if (billingEnquiryNumber != null) {
                        app.util2.AppUtils.showView(billingEnquiryNumber);
                    }
                    TextView billingEnquiryNumber2 = contactSupportViewHolder.billingEnquiryNumber;
                    if (billingEnquiryNumber2 != null) {
                        AppConfig sharedUserConfig = AppUtils.fetchForSharedUser();
                        billingEnquiryNumber2.setText(sharedUserConfig != null ? sharedUserConfig.getBillingEnquiriesNumber() : null);
                    }
                }
                // The billing email is set whether or not the numbers match.
                TextView billingSupport = contactSupportViewHolder.billingSupport;
                if (billingSupport != null) {
                    AppConfig sharedUserConfig = AppUtils.fetchForSharedUser();
                    billingSupport.setText(sharedUserConfig != null ? sharedUserConfig.getBillingEnquiriesEmail() : null);
                }
            } else {
                // Logged out, position indexes the LOAD_UTILITY_DATA list, which is loaded again
                // for each field instead of reusing the list from getItemCount.
                TextView utilityName = contactSupportViewHolder.utilityName;
                if (utilityName != null) {
                    DatabaseTask task = DatabaseTask.LOAD_UTILITY_DATA;
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    Future future = service.submit(task);
                    service.shutdown();
                    Object result;
                    try {
                        result = future.get();
                    } catch (InterruptedException exception) {
                        ErrorLogger.log(exception);
                        result = null;
                    } catch (ExecutionException exception) {
                        ErrorLogger.log(exception);
                        result = null;
                    }
                    List utilities = (List) result;
                    AppConfig appConfig;
                    // A null list or null entry leaves the field empty; a position past the list's
                    // end makes get throw IndexOutOfBoundsException.
                    utilityName.setText((utilities == null || (appConfig = (AppConfig) utilities.get(position)) == null) ? null : appConfig.getUtilityName());
                }
                TextView numberDial = contactSupportViewHolder.numberDial;
                if (numberDial != null) {
                    DatabaseTask task = DatabaseTask.LOAD_UTILITY_DATA;
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    Future future = service.submit(task);
                    service.shutdown();
                    Object result;
                    try {
                        result = future.get();
                    } catch (InterruptedException exception) {
                        ErrorLogger.log(exception);
                        result = null;
                    } catch (ExecutionException exception) {
                        ErrorLogger.log(exception);
                        result = null;
                    }
                    List utilities = (List) result;
                    AppConfig appConfig;
                    numberDial.setText((utilities == null || (appConfig = (AppConfig) utilities.get(position)) == null) ? null : appConfig.getCustomerServiceNumber());
                }
                // The remaining fields come from AppUtils.configInstance.fetchList() at the same
                // position, so row N combines entry N of the database list with entry N of this
                // list, and this list must have at least position + 1 entries.
                AppUtils appUtils = AppUtils.configInstance;
                List configList = appUtils.fetchList();
                AppConfig positionConfig;
                String serviceNumber = (configList == null || (positionConfig = (AppConfig) configList.get(position)) == null) ? null : positionConfig.getCustomerServiceNumber();
                boolean sameNumbers;
                // As on the logged-in path, a null service number counts as different, so the
                // separator and billing number stay visible.
                if (serviceNumber != null) {
                    List configList2 = appUtils.fetchList();
                    AppConfig positionConfig2;
                    sameNumbers = StringsKt.equals(serviceNumber, (configList2 == null || (positionConfig2 = (AppConfig) configList2.get(position)) == null) ? null : positionConfig2.getBillingEnquiriesNumber(), true);
                } else {
                    sameNumbers = false;
                }
                if (sameNumbers) {
                    TextView separator = contactSupportViewHolder.separator;
                    if (separator != null) {
                        app.util2.AppUtils.setGone(separator);
                    }
                    TextView billingEnquiryNumber = contactSupportViewHolder.billingEnquiryNumber;
                    if (billingEnquiryNumber != null) {
                        app.util2.AppUtils.setGone(billingEnquiryNumber);
                    }
                } else {
                    TextView separator = contactSupportViewHolder.separator;
                    if (separator != null) {
                        app.util2.AppUtils.showView(separator);
                    }
                    TextView billingEnquiryNumber = contactSupportViewHolder.billingEnquiryNumber;
                    if (billingEnquiryNumber != null) {
                        app.util2.AppUtils.showView(billingEnquiryNumber);
                    }
                    TextView billingEnquiryNumber2 = contactSupportViewHolder.billingEnquiryNumber;
                    if (billingEnquiryNumber2 != null) {
                        List configList3 = appUtils.fetchList();
                        AppConfig appConfig;
                        billingEnquiryNumber2.setText((configList3 == null || (appConfig = (AppConfig) configList3.get(position)) == null) ? null : appConfig.getBillingEnquiriesNumber());
                    }
                }
                TextView billingSupport = contactSupportViewHolder.billingSupport;
                if (billingSupport != null) {
                    List configList4 = appUtils.fetchList();
                    AppConfig appConfig;
                    billingSupport.setText((configList4 == null || (appConfig = (AppConfig) configList4.get(position)) == null) ? null : appConfig.getBillingEnquiriesEmail());
                }
                // The name is set a second time, now from fetchList(), so this value replaces the
                // one read from the database task above.
                TextView utilityName2 = contactSupportViewHolder.utilityName;
                if (utilityName2 != null) {
                    List configList5 = appUtils.fetchList();
                    AppConfig appConfig;
                    utilityName2.setText((configList5 == null || (appConfig = (AppConfig) configList5.get(position)) == null) ? null : appConfig.getUtilityName());
                }
                // The email is written again from the fetchList() entry at this position, over the
                // value set just above.
                TextView billingSupport2 = contactSupportViewHolder.billingSupport;
                if (billingSupport2 != null) {
                    List configList6 = appUtils.fetchList();
                    AppConfig appConfig;
                    billingSupport2.setText((configList6 == null || (appConfig = (AppConfig) configList6.get(position)) == null) ? null : appConfig.getBillingEnquiriesEmail());
                }
            }
            // Runs after both branches so the underline covers the final text: the SpannableString
            // copies the text currently set, and setText puts back the spanned version.
            TextView numberDial = contactSupportViewHolder.numberDial;
            if (numberDial != null) {
                SpannableString spannableString = new SpannableString(numberDial.getText().toString());
                UiHelpers.setUnderlineSpan(numberDial, spannableString, new UnderlineSpan(), 0, 0);
                numberDial.setText(spannableString);
            }
            TextView billingEnquiryNumber = contactSupportViewHolder.billingEnquiryNumber;
            if (billingEnquiryNumber != null) {
                SpannableString spannableString2 = new SpannableString(billingEnquiryNumber.getText().toString());
                UiHelpers.setUnderlineSpan(billingEnquiryNumber, spannableString2, new UnderlineSpan(), 0, 0);
                billingEnquiryNumber.setText(spannableString2);
            }
            TextView billingSupport = contactSupportViewHolder.billingSupport;
            if (billingSupport != null) {
                SpannableString spannableString3 = new SpannableString(billingSupport.getText().toString());
                UiHelpers.setUnderlineSpan(billingSupport, spannableString3, new UnderlineSpan(), 0, 0);
                billingSupport.setText(spannableString3);
            }
            // setOnClickListener replaces any listener left on a recycled holder, so each bind
            // installs new dispatchers that carry this holder and this adapter.
            View numberDialView = contactSupportViewHolder.numberDial;
            if (numberDialView != null) {
                numberDialView.setOnClickListener(new app.evcharging.ClickDispatcher(contactSupportViewHolder, this, 30));
            }
            View billingEnquiryNumberView = contactSupportViewHolder.billingEnquiryNumber;
            if (billingEnquiryNumberView != null) {
                billingEnquiryNumberView.setOnClickListener(new ClickDispatcher(contactSupportViewHolder, this, 0));
            }
            View billingSupportView = contactSupportViewHolder.billingSupport;
            if (billingSupportView != null) {
                billingSupportView.setOnClickListener(new app.clicks3.ClickDispatcher(this, contactSupportViewHolder, 3));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // the parent still lets the row's layout params be resolved.
        View inflate = this.mInflater.inflate(R.layout.item_contact_support, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "mInflater.inflate(R.layo\u2026t_support, parent, false)");
        return new ContactSupportViewHolder(inflate);
    }
}
