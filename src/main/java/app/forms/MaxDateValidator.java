/*
 * Rejects a date response that falls before FormField.maxDate. The input is parsed with the
 * configured DateFormat, or "MMMM d, yyyy" when none is set; if the configuration is empty, it is
 * loaded first and the caller blocks until that finishes.
 */
package app.forms;

import app.address.LoadDataListCallable;
import app.config2.AppConfig2;
import logging.ErrorLogger;
import app.util2.DateUtils;
import app.validation.BaseValidator;

import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class MaxDateValidator extends BaseValidator {
    public MaxDateValidator(String str) {
        super(str);
    }

    @Override
    public final boolean validate(String str) {
        // An empty value passes once maxDate is set; when maxDate is null, every value passes at
        // the final comparison.
        if (str.length() == 0 && FormField.maxDate != null) {
            return true;
        }
        DateUtils dateUtils = DateUtils.instance;
        if (AppConfig2.configValues.isEmpty()) {
            // Waits until the configuration values have been loaded.
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(LoadDataListCallable.METRIC_SYSTEM_LOADER);
            service.shutdown();
            try {
                future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
        }
        String simpleDateFormat = AppConfig2.configValues.get("DateFormat");
        if (simpleDateFormat == null) {
            simpleDateFormat = "MMMM d, yyyy";
        }
        Date parseDateOrNow = dateUtils.parseDateOrNow(str, simpleDateFormat);
        Date date2 = FormField.maxDate;
        // Equal times pass, so a date that matches maxDate is accepted.
        return date2 == null || date2.getTime() <= parseDateOrNow.getTime();
    }
}
