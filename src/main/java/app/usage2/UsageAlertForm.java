/*
 * Form state for daily and monthly usage alerts that builds text-input validation rules for each
 * threshold field. getPermissions returns the daily rules and then the monthly rules, and it
 * rebuilds both sets on every call. Each rule reads the enabled flags when it validates, not when
 * it is built. For utility type four, a set gets a zero-value check and a required check before
 * its positive-value check, and it uses the threshold message. Otherwise the set holds only the
 * positive-value check, with the usage-limit message.
 */
package app.usage2;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import app.password.TextInputRules;
import app.model2.LocalizedStrings;
import app.model.PermissionHelper;
import text.StringUtils;
import app.util2.AppUtils;
import app.validation.BaseValidator;

import java.util.ArrayList;
import java.util.List;

public final class UsageAlertForm extends PermissionHelper {
   public boolean dailyAlertEnabled;
   public String label = "";
   public boolean monthlyAlertEnabled;
   public boolean usageLimitEnabled;
   public boolean alertsEnabled;
   public String unit = "";
   public String dailyTitle = "";
   public String monthlyTitle = "";
   public int selectedIndex = -1;

   public final TextInputRules buildDailyValidators() {
      TextInputRules rules = new TextInputRules(this.dailyTitle.toString());
      SharedUser sharedUser = SharedUser.instance;
      if(SharedUser.isUtilityTypeFour()) {
         // Passes when the field is empty or daily alerts are off. Otherwise the parsed number is
         // printed and stripped of every '0' and '.': "0.00" parses to 0.0, prints "0.0" and
         // strips to "", so it fails; "0.5" strips to "5" and passes.
         BaseValidator zeroValidator = new BaseValidator(LocalizedStrings.getResourceText(R.string.ML_SetUsageAlert_Validate_Zero)) {
            @Override
            public final boolean validate(String value) {
               // Fails only when the entered number consists of zeros and a decimal point
               return StringUtils.isEmpty(value) || !UsageAlertForm.this.dailyAlertEnabled
                       || !StringUtils.isEmpty(StringsKt.replace(StringsKt.replace(String.valueOf(AppUtils.parseDoubleOrZero(value)), "0", "", false), ".", "", false));
            }
         };
         rules.addRule(zeroValidator);
         // The zero check lets an empty field through, so this rule is what rejects an empty field
         // while daily alerts are on.
         BaseValidator requiredValidator = new BaseValidator(LocalizedStrings.getResourceText(R.string.ML_Daily_Threshold)) {
            @Override
            public final boolean validate(String value) {
               return !UsageAlertForm.this.dailyAlertEnabled || !StringUtils.isEmpty(value);
            }
         };
         rules.addRule(requiredValidator);
      }

      String limitMessage;
      // Utility type four reuses the daily threshold text for the positive-value rule; other types
      // get the generic usage-limit message.
      if(SharedUser.isUtilityTypeFour()) {
         limitMessage = LocalizedStrings.getResourceText(R.string.ML_Daily_Threshold);
      } else {
         limitMessage = LocalizedStrings.getResourceText(R.string.ML_UsageLimitAlert);
      }

      rules.addRule(new BaseValidator(limitMessage) {
         @Override
         public final boolean validate(String value) {
            // Added for every utility type. With daily alerts on, the parsed value must exceed 0,
            // so "0" or "-3" fails and "2.5" passes; when the alerts are off, the rule always
            // passes.
            return UsageAlertForm.this.dailyAlertEnabled ? AppUtils.parseDoubleOrZero(value) > 0.0D : true;
         }
      });
      return rules;
   }

   /**
    * Mirrors buildDailyValidators but reads monthlyAlertEnabled and uses the monthly title and
    * messages, so keep the two methods in step when changing either.
    */
   public final TextInputRules buildMonthlyValidators() {
      TextInputRules rules = new TextInputRules(this.monthlyTitle.toString());
      SharedUser sharedUser = SharedUser.instance;
      if(SharedUser.isUtilityTypeFour()) {
         BaseValidator zeroValidator = new BaseValidator(LocalizedStrings.getResourceText(R.string.ML_SetUsageAlert_Validate_Zero)) {
            @Override
            public final boolean validate(String value) {
               // Fails only when the entered number consists of zeros and a decimal point
               return StringUtils.isEmpty(value) || !UsageAlertForm.this.monthlyAlertEnabled
                       || !StringUtils.isEmpty(StringsKt.replace(StringsKt.replace(String.valueOf(AppUtils.parseDoubleOrZero(value)), "0", "", false), ".", "", false));
            }
         };
         rules.addRule(zeroValidator);
         BaseValidator requiredValidator = new BaseValidator(LocalizedStrings.getResourceText(R.string.ML_Monthly_Threshold)) {
            @Override
            public final boolean validate(String value) {
               return !UsageAlertForm.this.monthlyAlertEnabled || !StringUtils.isEmpty(value);
            }
         };
         rules.addRule(requiredValidator);
      }

      String limitMessage;
      if(SharedUser.isUtilityTypeFour()) {
         limitMessage = LocalizedStrings.getResourceText(R.string.ML_Monthly_Threshold);
      } else {
         limitMessage = LocalizedStrings.getResourceText(R.string.ML_UsageLimitAlert);
      }

      // Always added last. With monthly alerts on, a parsed value of 0 or below fails; for example
      // "0" fails and "12" passes.
      rules.addRule(new BaseValidator(limitMessage) {
         @Override
         public final boolean validate(String value) {
            return UsageAlertForm.this.monthlyAlertEnabled ? AppUtils.parseDoubleOrZero(value) > 0.0D : true;
         }
      });
      return rules;
   }

   @Override
   public final List<TextInputRules> getPermissions() {
      // Daily rules go first and monthly rules second; the capacity of 2 fits exactly those two
      // sets.
      ArrayList<TextInputRules> list = new ArrayList<>(2);
      list.add(this.buildDailyValidators());
      list.add(this.buildMonthlyValidators());
      return list;
   }

   public final void setUnit(String unit) {
      // Rejects null, so unit keeps to its non-null empty-string default.
      Intrinsics.checkNotNullParameter(unit, "<set-?>");
      this.unit = unit;
   }
}
