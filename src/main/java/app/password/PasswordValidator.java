/*
 * Decides whether a password meets account-configured rules and builds per-rule hints for display.
 * isValid runs an AccountLengthTask for each enabled Password setting on its own single-thread
 * executor and blocks on the result. A rule is enforced only when its setting parses as true; a
 * failed or interrupted fetch is logged and the setting falls back to empty text before parsing.
 * getHints instead asks CommonHelper which rules apply and reports whether the password meets each
 * one. The constructor stores the five flags that decide which settings isValid fetches.
 */
package app.password;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;
import app.config.AccountLengthTask;
import app.util2.AppUtils;
import app.util2.CommonHelper;

public final class PasswordValidator {
    /**
     * Each flag makes isValid fetch and apply one rule; a false flag passes that rule without any
     * fetch. The no-argument constructor sets all five flags true.
     */
    public boolean checkLength;
    public boolean checkLowercase;
    public boolean checkNumber;
    public boolean checkSpecialChar;
    public boolean checkUppercase;

    public PasswordValidator() {
        this(true, true, true, true, true);
    }

    public final boolean isValid(String password) {
        String lowercaseSetting;
        boolean lowercaseOk;
        String uppercaseSetting;
        boolean uppercaseMatch;
        String specialSetting;
        boolean specialMatch;
        String lengthSetting;
        // Both start as passing values. A disabled check leaves numberOk true, and a failed fetch
        // leaves numberSetting as empty text.
        boolean numberOk = true;
        boolean valid = true;
        String numberSetting = "";
        if (this.checkNumber) {
            AccountLengthTask numberTask = new AccountLengthTask("Password", "Number");
            ExecutorService numberExecutor = Executors.newSingleThreadExecutor();
            // Calling shutdown right after submit still runs the queued task, and lets the pool's
            // thread end afterwards instead of lingering.
            Future numberFuture = numberExecutor.submit(numberTask);
            numberExecutor.shutdown();
            try {
                // get blocks this thread until the task finishes. With all five flags set, isValid
                // therefore waits on five fetches, one after another.
                String result = (String) numberFuture.get();
                Intrinsics.checkNotNullExpressionValue(result, "CommonHelper.executeTask…eturnResult(callable, \"\")");
                numberSetting = result;
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            // A setting that does not parse as true turns the rule off, so the password passes it
            // whatever it contains.
            if (AppUtils.parseBooleanOrFalse(numberSetting)) {
                // matches() must cover the whole text, and the .* on both sides make that true
                // when a digit appears anywhere. For example, "abc1" passes and "abc" fails.
                numberOk = Pattern.compile(".*[0-9]+.*").matcher(password).matches();
            } else {
                numberOk = true;
            }
        }
        // The next four blocks repeat the same fetch, parse and match steps for other settings,
        // each falling back to empty text on failure.
        if (this.checkLowercase) {
            AccountLengthTask lowercaseTask = new AccountLengthTask("Password", "Alphabet");
            ExecutorService lowercaseExecutor = Executors.newSingleThreadExecutor();
            Future lowercaseFuture = lowercaseExecutor.submit(lowercaseTask);
            lowercaseExecutor.shutdown();
            try {
                String result = (String) lowercaseFuture.get();
                Intrinsics.checkNotNullExpressionValue(result, "CommonHelper.executeTask…eturnResult(callable, \"\")");
                lowercaseSetting = result;
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
                lowercaseSetting = "";
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
                lowercaseSetting = "";
            }
            if (AppUtils.parseBooleanOrFalse(lowercaseSetting)) {
                // Only ASCII a to z count, so "ABC1" fails while "aBC1" passes.
                lowercaseOk = Pattern.compile(".*[a-z]+.*").matcher(password).matches();
            } else {
                lowercaseOk = true;
            }
        } else {
            lowercaseOk = true;
        }
        boolean uppercaseOk;
        if (this.checkUppercase) {
            AccountLengthTask uppercaseTask = new AccountLengthTask("Password", "Uppercase");
            ExecutorService uppercaseExecutor = Executors.newSingleThreadExecutor();
            Future uppercaseFuture = uppercaseExecutor.submit(uppercaseTask);
            uppercaseExecutor.shutdown();
            try {
                String result = (String) uppercaseFuture.get();
                Intrinsics.checkNotNullExpressionValue(result, "CommonHelper.executeTask…eturnResult(callable, \"\")");
                uppercaseSetting = result;
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
                uppercaseSetting = "";
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
                uppercaseSetting = "";
            }
            if (AppUtils.parseBooleanOrFalse(uppercaseSetting)) {
                // Only ASCII A to Z count, so "abc1" fails while "Abc1" passes.
                uppercaseMatch = Pattern.compile(".*[A-Z]+.*").matcher(password).matches();
            } else {
                uppercaseMatch = true;
            }
            uppercaseOk = uppercaseMatch;
        } else {
            uppercaseOk = true;
        }
        boolean specialOk;
        if (this.checkSpecialChar) {
            AccountLengthTask specialTask = new AccountLengthTask("Password", "Special_Character");
            ExecutorService specialExecutor = Executors.newSingleThreadExecutor();
            Future specialFuture = specialExecutor.submit(specialTask);
            specialExecutor.shutdown();
            try {
                String result = (String) specialFuture.get();
                Intrinsics.checkNotNullExpressionValue(result, "CommonHelper.executeTask…eturnResult(callable, \"\")");
                specialSetting = result;
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
                specialSetting = "";
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
                specialSetting = "";
            }
            if (AppUtils.parseBooleanOrFalse(specialSetting)) {
                // The class holds @ # $ % * ! _ and a literal trailing hyphen, so "abc_" passes
                // and "abc." fails.
                specialMatch = Pattern.compile(".*[@#$%*!_-]+.*").matcher(password).matches();
            } else {
                specialMatch = true;
            }
            specialOk = specialMatch;
        } else {
            specialOk = true;
        }
        boolean lengthOk;
        if (this.checkLength) {
            AccountLengthTask lengthTask = new AccountLengthTask("Password", "8-32_Characters");
            ExecutorService lengthExecutor = Executors.newSingleThreadExecutor();
            Future lengthFuture = lengthExecutor.submit(lengthTask);
            lengthExecutor.shutdown();
            try {
                String result = (String) lengthFuture.get();
                Intrinsics.checkNotNullExpressionValue(result, "CommonHelper.executeTask…eturnResult(callable, \"\")");
                lengthSetting = result;
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
                lengthSetting = "";
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
                lengthSetting = "";
            }
            // Only a floor of 8 is tested, with null and empty text counting as too short. When
            // the setting parses true, 7 characters fail and 8 or more pass.
            if (AppUtils.parseBooleanOrFalse(lengthSetting) && (password == null || password.length() == 0 || password.length() < 8)) {
                lengthOk = false;
            } else {
                lengthOk = true;
            }
        } else {
            lengthOk = true;
        }
        // The nested branches amount to an AND of all five results: valid stays true only when
        // every result is true, and otherwise becomes false.
        if (numberOk) {
            if (lowercaseOk) {
                if (uppercaseOk) {
                    if (specialOk) {
                        if (!lengthOk) {
                            valid = lengthOk;
                        }
                    } else {
                        valid = specialOk;
                    }
                } else {
                    valid = uppercaseOk;
                }
            } else {
                valid = lowercaseOk;
            }
        } else {
            valid = numberOk;
        }
        return valid;
    }

    /**
     * Unlike isValid, ignores the five flags and asks CommonHelper which rules apply, adding hints
     * in a fixed order: letter, capital, number, special, length. password is dereferenced without
     * a null check.
     */
    public final ArrayList<PasswordHint> getHints(String password) {
        ArrayList<PasswordHint> hints = new ArrayList<>();
        CommonHelper.Utils utils = CommonHelper.Companion;
        // Every label starts with the ML_PasswordIndctr_Atleast string and a space, followed by
        // the rule's own label.
        String prefix = utils.getString2(R.string.ML_PasswordIndctr_Atleast) + " ";
        if (utils.requiresPasswordAlphabet()) {
            String letterLabel = utils.getString2(R.string.ML_PasswordIndctr_Letter);
            // Uses the same pattern as isValid's lowercase rule, so the hint ticks as soon as any
            // ASCII lowercase letter appears.
            hints.add(new PasswordHint(prefix + letterLabel, Pattern.compile(".*[a-z]+.*").matcher(password).matches()));
        }
        if (utils.requiresPasswordUppercase()) {
            String capsLabel = utils.getString2(R.string.ML_PasswordIndctr_CapsLetter);
            hints.add(new PasswordHint(prefix + capsLabel, Pattern.compile(".*[A-Z]+.*").matcher(password).matches()));
        }
        if (utils.requiresPasswordNumber()) {
            String numberLabel = utils.getString2(R.string.ML_PasswordIndctr_Number);
            hints.add(new PasswordHint(prefix + numberLabel, Pattern.compile(".*[0-9]+.*").matcher(password).matches()));
        }
        if (utils.hasPasswordSpecialCharacterRule()) {
            String specialLabel = utils.getString2(R.string.ML_PasswordIndctr_SpclChar);
            // Uses the same special set as isValid: "ab!" ticks and "ab." does not.
            hints.add(new PasswordHint(prefix + specialLabel, Pattern.compile(".*[@#$%*!_-]+.*").matcher(password).matches()));
        }
        if (utils.hasPasswordLengthRule()) {
            String minCharLabel = utils.getString2(R.string.ML_PasswordIndctr_MinChar);
            boolean longEnough = false;
            // Uses the same floor of 8 as isValid. The empty case already fails the length test,
            // so "" and 7 characters give false, and 8 gives true.
            if (password.length() != 0) {
                if (password.length() >= 8) {
                    longEnough = true;
                }
            }
            hints.add(new PasswordHint(prefix + minCharLabel, longEnough));
        }
        return hints;
    }

    public PasswordValidator(boolean checkLength, boolean checkLowercase, boolean checkNumber, boolean checkSpecialChar, boolean checkUppercase) {
        String minLengthSetting;
        String maxLengthSetting;
        this.checkLength = checkLength;
        this.checkLowercase = checkLowercase;
        this.checkNumber = checkNumber;
        this.checkSpecialChar = checkSpecialChar;
        this.checkUppercase = checkUppercase;
        // Assembles one lookahead per enabled rule, each requiring its character class somewhere
        // in the text, followed by optional length bounds and a whitespace guard.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("");
        if (this.checkNumber) {
            stringBuffer.append("(?=.*\\d)");
        }
        if (this.checkLowercase) {
            stringBuffer.append("(?=.*[a-z])");
        }
        if (this.checkUppercase) {
            stringBuffer.append("(?=.*[A-Z])");
        }
        if (this.checkSpecialChar) {
            stringBuffer.append("(?=.*[.-{}#?!*$\\_%@^])");
        }
        if (this.checkLength) {
            // The bounds come from the Min_Length and Max_Length settings, fetched with the same
            // blocking submit and get that isValid uses.
            AccountLengthTask minLengthTask = new AccountLengthTask("Password", "Min_Length");
            ExecutorService minLengthExecutor = Executors.newSingleThreadExecutor();
            Future minLengthFuture = minLengthExecutor.submit(minLengthTask);
            minLengthExecutor.shutdown();
            try {
                String result = (String) minLengthFuture.get();
                Intrinsics.checkNotNullExpressionValue(result, "CommonHelper.executeTask…eturnResult(callable, \"\")");
                minLengthSetting = result;
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
                minLengthSetting = "";
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
                minLengthSetting = "";
            }
            int minLength = 8;
            // parseIntOrDefault is given 8 as its fallback, and a parsed 0 is also replaced by 8.
            // A setting of "10" gives 10.
            int parsedMinLength = AppUtils.parseIntOrDefault(minLengthSetting, 8);
            if (parsedMinLength != 0) {
                minLength = parsedMinLength;
            }
            AccountLengthTask maxLengthTask = new AccountLengthTask("Password", "Max_Length");
            ExecutorService maxLengthExecutor = Executors.newSingleThreadExecutor();
            Future maxLengthFuture = maxLengthExecutor.submit(maxLengthTask);
            maxLengthExecutor.shutdown();
            try {
                String result = (String) maxLengthFuture.get();
                Intrinsics.checkNotNullExpressionValue(result, "CommonHelper.executeTask…eturnResult(callable, \"\")");
                maxLengthSetting = result;
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
                maxLengthSetting = "";
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
                maxLengthSetting = "";
            }
            int maxLength = 32;
            // Uses the same handling with 32, so a setting of 0 keeps 32.
            int parsedMaxLength = AppUtils.parseIntOrDefault(maxLengthSetting, 32);
            if (parsedMaxLength != 0) {
                maxLength = parsedMaxLength;
            }
            // With the defaults this appends .{8,32}. Locale.ENGLISH keeps the numbers in ASCII
            // digits whatever the device locale.
            String format = String.format(Locale.ENGLISH, ".{%d,%d}", Arrays.copyOf(new Object[]{Integer.valueOf(minLength), Integer.valueOf(maxLength)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            stringBuffer.append(format);
        }
        // Negative lookahead that fails the whole pattern if any whitespace character appears
        // anywhere.
        stringBuffer.append("(?!.*\\s)");
        Pattern.compile(stringBuffer.toString());
    }
}
