/*
 * Shows the pre-charge screen for a booked connector and starts charging from it. onViewCreated
 * reads the connector and booking from the arguments written by ArgsFactory. When both exist it
 * asks the view model for an estimated bill, then fills the station, slot, time, duration and
 * policy views through the binding built in onCreateView. submitChargingRequest combines the
 * booking, the estimated bill and the lowest-rate tariff into one start request, and
 * StartChargingListener calls it again when that action is retried. onRefresh must create the view
 * model before onReset registers the three observers on it.
 */
package app.feedback2;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.booking.WelteRenPolicyAdapterDelegate;
import app.booking2.ChargeRequest;
import app.booking3.Booking;
import app.booking3.ChargerInfo;
import app.booking3.EvseStation;
import app.booking3.TariffRecord;
import app.charging4.ChargeBill;
import app.charging4.StartChargingRequest;
import app.galnotec.welteren.WelteRenViewModel;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.mediapicker.DispatchingObserver;
import app.metrics.codec.UiHelpers;
import app.model3.ApiResponse;
import app.station.details.HelpScreenBinding;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;

import animation.ClickDispatcher;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;

import kotlin.collections.CollectionsKt;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Objects;

import org.json.JSONObject;


public final class InitiateChargingFragment extends BasePickerFragment {
   /**
    * Stateless helper reached through the class; its bundle keys are the ones onViewCreated reads
    * back.
    */
   public static final InitiateChargingFragment.ArgsFactory Factory = new InitiateChargingFragment.ArgsFactory();
   public WelteRenViewModel viewModel;
   public HelpScreenBinding binding;
   /**
    * Scanned connector, read from the arguments and needed by both the estimate request and
    * submitChargingRequest.
    */
   public ChargerInfo connectorDetails;
   /**
    * Booking being charged against; supplies wallet ids, start and end times, tax flag, user
    * groups, amount and auto-stop minutes.
    */
   public Booking advancedBookingData;
   /**
    * Estimated bill that submitChargingRequest turns into JSON; while it is null that method does
    * nothing.
    */
   public ChargeBill estimator;
   /**
    * Cache of looked-up views, emptied by clearViewCache and onDestroyView.
    */
   public LinkedHashMap _$_findViewCache = new LinkedHashMap<>();

   /**
    * Builds and sends the start-charging request. It returns silently, without touching the
    * loader, if the connector, the booking or the estimate is missing.
    */
   public final void submitChargingRequest() {
      if (this.connectorDetails != null && this.advancedBookingData != null && this.estimator != null) {
         this.hideLoader();
         WelteRenViewModel model = this.viewModel;
         // The request's station is the connector converted by toChargerDetails, the same
         // conversion used for the estimate request in onViewCreated.
         EvseStation station = this.connectorDetails.toChargerDetails();
         String walletProfileId = this.advancedBookingData.getWalletProfileId();
         String walletId = this.advancedBookingData.getWalletId();
         ChargeBill bill = this.estimator;
         Booking taxBooking = this.advancedBookingData;
         ChargeRequest taxInfo;
         String isTaxable;
         // The tax flag falls back to "N" when the booking has no price info or the flag itself is
         // null; onViewCreated applies the same rule for the estimate.
         if (taxBooking == null || (taxInfo = taxBooking.getEstimatedPriceInfo()) == null || (isTaxable = taxInfo.getIsTaxable()) == null) {
            isTaxable = "N";
         }

         // The bill JSON comes from the estimate plus the tax flag chosen above and the fixed code
         // "D".
         JSONObject estimatedBill = bill.toEstimatedBillJson(isTaxable, "D");
         ChargeRequest groupInfo = this.advancedBookingData.getEstimatedPriceInfo();
         ArrayList<String> userGroups;
         String joinedGroups;
         // User groups are joined with ", " and no length limit (limit -1), so the "..." marker
         // never appears; groups A and B give "A, B".
         if (groupInfo != null && (userGroups = groupInfo.getUserGroupList()) != null) {
            joinedGroups = CollectionsKt.joinToString(userGroups, ", ", "", "", -1, "...", null);
         } else {
            joinedGroups = null;
         }

         // With no groups, String.valueOf yields the text "null" rather than a null reference, and
         // that text is what normalizeValue receives.
         String userGroupValue = AppUtils.normalizeValue(String.valueOf(joinedGroups));
         // A child booking count that parses to anything other than 0 gives "Y". A count of 0, or
         // one that parseIntOrDefault falls back to 0 for, gives "N".
         String hasChildBookings = AppUtils.parseIntOrDefault(this.advancedBookingData.getChildBookingCount(), 0) == 0 ? "N" : "Y";
         ChargeRequest amountInfo = this.advancedBookingData.getEstimatedPriceInfo();
         // The amount follows the same path: with no price info, normalizeValue is handed the text
         // "null".
         String amount = AppUtils.normalizeValue(String.valueOf(amountInfo != null ? amountInfo.getAmount() : null));

         // pick the tariff with the lowest rate
         Iterator<TariffRecord> tariffIterator = this.connectorDetails.tariffs.iterator();
         // Precondition: the connector carries at least one tariff. An empty list ends the method
         // here with NoSuchElementException, before anything is sent.
         if (!tariffIterator.hasNext()) {
            throw new NoSuchElementException();
         }

         TariffRecord cheapestTariff = tariffIterator.next();
         // A single tariff is taken as is, without parsing its rate.
         if (tariffIterator.hasNext()) {
            double lowestRate = AppUtils.parseDoubleOrZero(cheapestTariff.getRate());

            do {
               TariffRecord nextTariff = tariffIterator.next();
               double rate = AppUtils.parseDoubleOrZero(nextTariff.getRate());
               // Only a strictly lower rate replaces the current pick, so ties keep the earlier
               // tariff; rates 12, 8, 8 select the second record.
               if (Double.compare(lowestRate, rate) > 0) {
                  cheapestTariff = nextTariff;
                  lowestRate = rate;
               }
            } while (tariffIterator.hasNext());
         }

         // Whether charging is free comes from the chosen tariff alone, not from the bill.
         boolean isFree = cheapestTariff.isFree();
         // The device's Settings.Secure ANDROID_ID travels with the request.
         String androidId = Settings.Secure.getString(this.requireActivity().getContentResolver(), "android_id");
         // The request goes out through the view model; its result arrives through the
         // start-charging observer registered in onReset.
         model.startCharging(new StartChargingRequest(station, walletProfileId, walletId, false, false, estimatedBill, userGroupValue, hasChildBookings, amount, isFree, androidId));
      }

   }

   /**
    * Inflates the layout and checks each required child in turn, keeping the ones the binding
    * needs.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.em_initiate_charging_fragment, container, false);
      // missingId is set to each ID just before its lookup, so when a lookup fails the thrown
      // message names the first absent view.
      int missingId = R.id.btnStartCharging;
      SCMButton btnStartCharging = (SCMButton) ViewBindings.findChildViewById(view, R.id.btnStartCharging);
      if (btnStartCharging != null) {
         missingId = R.id.itvCharging;
         // Presence-only check: the layout must contain this view, but it is not kept in the
         // binding; llDivider, lineDivider and the row layouts are treated the same way.
         if ((IconTextView) ViewBindings.findChildViewById(view, R.id.itvCharging) != null) {
            missingId = R.id.itvDuration;
            if ((IconTextView) ViewBindings.findChildViewById(view, R.id.itvDuration) != null) {
               missingId = R.id.itvInfo;
               if ((IconTextView) ViewBindings.findChildViewById(view, R.id.itvInfo) != null) {
                  missingId = R.id.ivCharger;
                  AppCompatImageView ivCharger = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivCharger);
                  if (ivCharger != null) {
                     missingId = R.id.lineDivider;
                     if (ViewBindings.findChildViewById(view, R.id.lineDivider) != null) {
                        missingId = R.id.llDivider;
                        if (ViewBindings.findChildViewById(view, R.id.llDivider) != null) {
                           missingId = R.id.rcvPolicies;
                           RecyclerView rcvPolicies = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvPolicies);
                           if (rcvPolicies != null) {
                              missingId = R.id.rlEstimatedTime;
                              if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlEstimatedTime) != null) {
                                 missingId = R.id.rlSecurityDeposit;
                                 if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlSecurityDeposit) != null) {
                                    missingId = R.id.rlServiceCharges;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlServiceCharges) != null) {
                                       missingId = R.id.rlUnitsConsumed;
                                       if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlUnitsConsumed) != null) {
                                          missingId = R.id.tvBillInfo;
                                          if ((SCMTextView) ViewBindings.findChildViewById(view, R.id.tvBillInfo) != null) {
                                             missingId = R.id.tvChargerDetails;
                                             SCMTextView tvChargerDetails = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvChargerDetails);
                                             if (tvChargerDetails != null) {
                                                missingId = R.id.tvChargerInfo;
                                                SCMTextView tvChargerInfo = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvChargerInfo);
                                                if (tvChargerInfo != null) {
                                                   missingId = R.id.tvChargerName;
                                                   SCMTextView tvChargerName = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvChargerName);
                                                   if (tvChargerName != null) {
                                                      missingId = R.id.tvDate;
                                                      SCMTextView tvDate = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                                                      if (tvDate != null) {
                                                         missingId = R.id.tvDurationInfo;
                                                         SCMTextView tvDurationInfo = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvDurationInfo);
                                                         if (tvDurationInfo != null) {
                                                            missingId = R.id.tvEstimated;
                                                            SCMTextView tvEstimated = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvEstimated);
                                                            if (tvEstimated != null) {
                                                               missingId = R.id.tvEstimatedBill;
                                                               if ((SCMTextView) ViewBindings.findChildViewById(view, R.id.tvEstimatedBill) != null) {
                                                                  missingId = R.id.tvEstimatedTimeHeading;
                                                                  if ((SCMTextView) ViewBindings.findChildViewById(view, R.id.tvEstimatedTimeHeading) != null) {
                                                                     missingId = R.id.tvEstimatedTimeValue;
                                                                     SCMTextView tvEstimatedTimeValue = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvEstimatedTimeValue);
                                                                     if (tvEstimatedTimeValue != null) {
                                                                        missingId = R.id.tvEstimatedUnitHeading;
                                                                        if ((SCMTextView) ViewBindings.findChildViewById(view, R.id.tvEstimatedUnitHeading) != null) {
                                                                           missingId = R.id.tvEstimatedUnitsValue;
                                                                           SCMTextView tvEstimatedUnitsValue = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvEstimatedUnitsValue);
                                                                           if (tvEstimatedUnitsValue != null) {
                                                                              missingId = R.id.tvRate;
                                                                              SCMTextView tvRate = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvRate);
                                                                              if (tvRate != null) {
                                                                                 missingId = R.id.tvSecurityDepositHeading;
                                                                                 if ((SCMTextView) ViewBindings.findChildViewById(view, R.id.tvSecurityDepositHeading) != null) {
                                                                                    missingId = R.id.tvSecurityDepositValue;
                                                                                    SCMTextView tvSecurityDepositValue = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvSecurityDepositValue);
                                                                                    if (tvSecurityDepositValue != null) {
                                                                                       missingId = R.id.tvServiceChargesHeading;
                                                                                       if ((SCMTextView) ViewBindings.findChildViewById(view, R.id.tvServiceChargesHeading) != null) {
                                                                                          missingId = R.id.tvServiceChargesValue;
                                                                                          SCMTextView tvServiceChargesValue = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvServiceChargesValue);
                                                                                          if (tvServiceChargesValue != null) {
                                                                                             missingId = R.id.tvStationAddress;
                                                                                             SCMTextView tvStationAddress = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvStationAddress);
                                                                                             if (tvStationAddress != null) {
                                                                                                missingId = R.id.tvStationName;
                                                                                                SCMTextView tvStationName = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvStationName);
                                                                                                if (tvStationName != null) {
                                                                                                   missingId = R.id.tvTime;
                                                                                                   SCMTextView tvTime = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                                                                                   if (tvTime != null) {
                                                                                                      missingId = R.id.tvTotalCost;
                                                                                                      SCMTextView tvTotalCost = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvTotalCost);
                                                                                                      if (tvTotalCost != null) {
                                                                                                         // The layout's root must be a RelativeLayout, or
                                                                                                         // this cast throws ClassCastException.
                                                                                                         RelativeLayout root = (RelativeLayout) view;
                                                                                                         // Only the views used later are handed to the
                                                                                                         // binding, together with the root.
                                                                                                         this.binding = new HelpScreenBinding(root, btnStartCharging, ivCharger, rcvPolicies, tvChargerDetails, tvChargerInfo, tvChargerName, tvDate, tvDurationInfo, tvEstimated, tvEstimatedTimeValue, tvEstimatedUnitsValue, tvRate, tvSecurityDepositValue, tvServiceChargesValue, tvStationAddress, tvStationName, tvTime, tvTotalCost);
                                                                                                         return root;
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed lookup; getResourceName turns missingId into a readable
      // resource name for the exception text.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // The binding lives until onDestroy; any use of it after this point dereferences null.
      this.binding = null;
   }

   /**
    * Needs the binding from onCreateView and the view model from onRefresh; the estimate request
    * and most of the text fields depend on the arguments being present.
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Bundle arguments = this.getArguments();
      String chargingStopText = null;
      // Both parcelables are read with the keys ArgsFactory writes; a missing key leaves the field
      // null.
      if (arguments != null) {
         Bundle connectorArguments = this.getArguments();
         this.connectorDetails = connectorArguments != null ? (ChargerInfo) connectorArguments.getParcelable("SCANNED_CONNECTOR_DETAILS") : null;
         Bundle bookingArguments = this.getArguments();
         this.advancedBookingData = bookingArguments != null ? (Booking) bookingArguments.getParcelable("ADVANCED_BOOKING_DATA") : null;
      }

      // The estimate is requested only when both connector and booking are known, and it carries
      // the available charging minutes as text.
      if (this.advancedBookingData != null && this.connectorDetails != null) {
         this.hideLoader();
         DateUtils dateUtils = DateUtils.instance;
         Date now = Calendar.getInstance().getTime();
         // The current time is formatted in the same pattern as the booking times, so
         // getMinutesBetween can parse both ends with one pattern.
         String currentTime = dateUtils.formatDate(now, "yyyy-MM-dd HH:mm:ss.SSS");
         // minutes until the booking ends, minus the auto-stop time
         int minutesLeft = (int) dateUtils.getMinutesBetween(currentTime, this.advancedBookingData.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
         Booking booking = this.advancedBookingData;
         ChargeRequest priceInfo;
         Integer availableMinutes;
         if (booking != null && (priceInfo = booking.getEstimatedPriceInfo()) != null) {
            // Example: 90 minutes to the booking end with an auto-stop time of 15 leaves 75, sent
            // as "75"; without price info the text becomes "null".
            availableMinutes = minutesLeft - priceInfo.getAutoStopTime();
         } else {
            availableMinutes = null;
         }

         String availableTime = String.valueOf(availableMinutes);
         WelteRenViewModel model = this.viewModel;
         EvseStation station = this.connectorDetails.toChargerDetails();
         Booking taxBooking = this.advancedBookingData;
         ChargeRequest taxInfo;
         String isTaxable;
         // Same tax-flag default as in submitChargingRequest.
         if (taxBooking == null || (taxInfo = taxBooking.getEstimatedPriceInfo()) == null || (isTaxable = taxInfo.getIsTaxable()) == null) {
            isTaxable = "N";
         }

         // The result is delivered to the estimated-bill observer registered in onReset.
         model.fetchEstimatedBill("", "", station, availableTime, isTaxable);
      }

      HelpScreenBinding listBinding = this.binding;
      // The policy list has a fixed size and a vertical linear layout; its three rows are the
      // localized policy strings, in order.
      listBinding.rcvPolicies.setHasFixedSize(true);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false);
      listBinding.rcvPolicies.setLayoutManager(layoutManager);
      listBinding.rcvPolicies.setItemAnimator(new DefaultItemAnimator());
      ArrayList<AdapterItem> policies = new ArrayList<>();
      String firstPolicy = this.getMlString(R.string.ML_Charge_Now_Policy_1);
      policies.add(new WelteRenPolicyAdapterDelegate.MyAdapterDelegateModule.ModuleData(firstPolicy));
      String secondPolicy = this.getMlString(R.string.ML_Charge_Now_Policy_2);
      policies.add(new WelteRenPolicyAdapterDelegate.MyAdapterDelegateModule.ModuleData(secondPolicy));
      String thirdPolicy = this.getMlString(R.string.ML_Charge_Now_Policy_3);
      policies.add(new WelteRenPolicyAdapterDelegate.MyAdapterDelegateModule.ModuleData(thirdPolicy));
      HelpScreenBinding adapterBinding = this.binding;
      RecyclerView policyList = adapterBinding.rcvPolicies;
      ItemTypeRegistry registry = new ItemTypeRegistry<>();
      // Policy rows are registered under view type 18; the delegate claims the ModuleData rows.
      registry.register(18, new WelteRenPolicyAdapterDelegate());
      // The rows are fixed when the adapter is created; nothing later in the fragment changes the
      // list.
      policyList.setAdapter(new ItemAdapter(policies, registry));
      HelpScreenBinding detailsBinding = this.binding;
      ChargerInfo stationInfo = this.connectorDetails;
      // Station name and address are read null-safely and set even when no arguments came, which
      // leaves both views empty.
      detailsBinding.tvStationName.setText(stationInfo != null ? stationInfo.locationDisplayText : null);
      ChargerInfo addressInfo = this.connectorDetails;
      detailsBinding.tvStationAddress.setText(addressInfo != null ? addressInfo.addressLine1 : null);
      // Wraps the localized word in brackets with a trailing asterisk: "Estimated" becomes
      // "(Estimated*)".
      detailsBinding.tvEstimated.setText(new StringBuilder().append('(').append(this.getMlString(R.string.ML_Estimated)).append("*)").toString());
      Booking bookingData = this.advancedBookingData;
      // This block reads connectorDetails without a null check, so whenever a booking is passed
      // the connector must be passed too.
      if (bookingData != null) {
         DateUtils formatter = DateUtils.instance;
         // The booking start is shown as weekday, abbreviated month, day and year.
         detailsBinding.tvDate.setText(formatter.convertDateFormat(bookingData.getStartTime(), "yyyy-MM-dd HH:mm:ss.SSS", "EEEE, MMM dd, yyyy", false));
         // Start and end are shown as 12-hour times with an AM/PM marker, joined by " - ".
         String startTime = formatter.convertDateFormat(this.advancedBookingData.getStartTime(), "yyyy-MM-dd HH:mm:ss.SSS", "hh:mm aa", false);
         detailsBinding.tvTime.setText(startTime + " - " + formatter.convertDateFormat(this.advancedBookingData.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS", "hh:mm aa", false));
         AppCompatImageView chargerIcon = detailsBinding.ivCharger;
         CommonHelper.Utils helper = CommonHelper.Companion;
         String specVersion = this.connectorDetails.standard;
         Context context = this.requireContext();
         // The charger icon is chosen from the connector's standard field by the shared helper.
         chargerIcon.setImageDrawable(helper.getChargerStandardIcon(specVersion, context));
         detailsBinding.tvChargerName.setText(this.connectorDetails.connectorType);
         // The rate text is the connector capacity, a slash and the localized fifteen-minutes
         // label.
         detailsBinding.tvRate.setText(this.connectorDetails.capacity + "/" + this.getMlString(R.string.ML_Fifteen_Mins));
         String chargerName = this.connectorDetails.evseDisplayText;
         String slotLabel = this.getMlString(R.string.ML_Slot);
         // Charger line: display text, a bullet, then the slot label followed directly by the
         // connector code, with no separator added between them.
         detailsBinding.tvChargerDetails.setText(chargerName + " \u2022 " + slotLabel + this.connectorDetails.connectorCode);
         Date currentDate = Calendar.getInstance().getTime();
         String formattedNow = formatter.formatDate(currentDate, "yyyy-MM-dd HH:mm:ss.SSS");
         // Recomputes the available minutes from a fresh clock reading instead of reusing the
         // value sent with the estimate, so the two can differ by a minute at a boundary.
         int remainingMinutes = (int) formatter.getMinutesBetween(formattedNow, this.advancedBookingData.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
         Booking autoStopBooking = this.advancedBookingData;
         ChargeRequest autoStopInfo;
         Integer chargingMinutes;
         if (autoStopBooking != null && (autoStopInfo = autoStopBooking.getEstimatedPriceInfo()) != null) {
            chargingMinutes = remainingMinutes - autoStopInfo.getAutoStopTime();
         } else {
            chargingMinutes = null;
         }

         // Missing price info makes the shown duration read "null" as well.
         String chargingTime = String.valueOf(chargingMinutes);
         detailsBinding.tvDurationInfo.setText(this.getMlString(R.string.ML_Available_charging_time) + ": " + chargingTime + " " + this.getMlString(R.string.ML_mins_ev));
         SCMTextView durationInfo = detailsBinding.tvDurationInfo;
         helper.linkifyText(durationInfo, detailsBinding.tvDurationInfo.getText().toString(), chargingTime);
         ChargeRequest stopInfo = this.advancedBookingData.getEstimatedPriceInfo();
         if (stopInfo != null) {
            int autoStopTime = stopInfo.getAutoStopTime();
            // Replaces the [autoStopTime] placeholder case-sensitively with the minutes, for
            // example 15.
            chargingStopText = StringsKt.replace(this.getMlString(R.string.ML_Charging_Will_Stop), "[autoStopTime]", String.valueOf(autoStopTime), false);
         }

         // Set on every pass through this block, so with no price info the text is null and the
         // view is cleared.
         detailsBinding.tvChargerInfo.setText(chargingStopText);
      }

      HelpScreenBinding buttonBinding = this.binding;
      // The start button is wired through ClickDispatcher with this fragment and the code 28.
      buttonBinding.btnStartCharging.setOnClickListener(new ClickDispatcher(this, 28));
   }

   @Override
   public final ToolbarViews.ToolbarConfig getHeaderConfig() {
      String backIcon = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
      ToolbarViews.ToolbarConfig config = BasePickerFragment.buildToolbarHeader$default(this, this.getMlString(R.string.ML_Initiate_charge), backIcon, null, false, 12, null);
      config.marginBottom = 0.0F;
      return config;
   }

   /**
    * Registers observers for the start-charging result, the estimated bill and the state data, all
    * bound to the fragment's lifecycle. viewModel must already be set when this runs.
    */
   @Override
   public final void onReset() {
      this.viewModel.getStartChargingResult().observe(this, new com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 12));
      this.viewModel.getEstimatedBill().observe(this, new com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 15));
      this.viewModel.stateData.observe(this, new DispatchingObserver(this, 15));
   }

   /**
    * Scopes the view model to this fragment, so the same instance comes back for this fragment
    * across configuration changes.
    */
   @Override
   public final void onRefresh() {
      this.viewModel = new ViewModelProvider(this).get(WelteRenViewModel.class);
   }

   @Override
   public final void clearViewCache() {
      // Empties the cache of looked-up views; onDestroyView does the same.
      this._$_findViewCache.clear();
   }

   /**
    * Clears the view cache along with the view; the binding itself survives until onDestroy.
    */
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this._$_findViewCache.clear();
   }

   /**
    * Writes the two parcelables under the keys onViewCreated reads. Either may be null: a null
    * connector or booking skips the estimate request, and a null booking also skips the date, time
    * and charger text.
    */
   public static final class ArgsFactory {
      public final Bundle createArguments(ChargerInfo connectorDetails, Booking advancedBookingData) {
         Bundle bundle = new Bundle();
         bundle.putParcelable("SCANNED_CONNECTOR_DETAILS", connectorDetails);
         bundle.putParcelable("ADVANCED_BOOKING_DATA", advancedBookingData);
         return bundle;
      }
   }

   /**
    * Retry handler for the no-connection dialog, carrying the failed response.
    */
   public static final class StartChargingListener implements NoConnectionDialogFragment.RetryListener {
      public final InitiateChargingFragment fragment;
      public final ApiResponse response;

      @Override
      public final void onRetry() {
         InitiateChargingFragment target = this.fragment;
         String action = this.response.action;
         // Only a retry of the START_CHARGING action resubmits. Objects.equals makes a null action
         // a no-op, and other actions are ignored.
         if (Objects.equals(action, "START_CHARGING")) {
            target.submitChargingRequest();
         }

      }

      public StartChargingListener(InitiateChargingFragment fragment, ApiResponse response) {
         this.fragment = fragment;
         this.response = response;
      }
   }
}
