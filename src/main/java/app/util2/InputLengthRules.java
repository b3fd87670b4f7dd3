/*
 * Reads input length limits, each from an AccountLengthTask built from a field name and a limit
 * name. Every getter runs its task on a new single-thread executor and blocks until the result
 * arrives. On interruption or task failure it logs the error and uses an empty string. The text is
 * parsed with a default for that field, and a parsed 0 also becomes that default. WhenMappings is
 * a separate table that maps enum ordinals to switch cases.
 */
package app.util2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.config.AccountLengthTask;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;

public final class InputLengthRules {

   public static final InputLengthRules instance = new InputLengthRules();

   public static int getUserIdMaxLength() {
      Callable privateApiFetcher = new AccountLengthTask("UserID", "Max_Length");
      // A new executor per call; nothing is reused between getters.
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      Future<String> valueFuture = executorService.submit(privateApiFetcher);
      // shutdown still lets the task that was already submitted run to completion; it only stops
      // new submissions.
      executorService.shutdown();

      String lengthString;

      try {
         // Blocks the calling thread with no timeout until the task returns.
         lengthString = valueFuture.get();
      } catch (InterruptedException e) {
         // An empty string falls through to the parse below, which supplies the default.
         ErrorLogger.log(e);
         lengthString = "";
      } catch (ExecutionException e) {
         ErrorLogger.log(e);
         lengthString = "";
      }

      // If the task itself returns null, this throws NullPointerException instead of using the
      // default.
      Intrinsics.checkNotNullExpressionValue(lengthString, "CommonHelper.executeTask\u2026eturnResult(callable, \"\")");
      // The default here is 50, e.g. a failed fetch gives "" and then the default.
      int length = AppUtils.parseIntOrDefault(lengthString, 50);
      // Zero counts as missing; negative values pass through unchanged.
      return length != 0 ? length : 50;
   }

   /**
    * Same flow as the maximum, for the minimum user ID length, with default 5.
    */
   public static int getUserIdMinLength() {
      Callable privateApiFetcher = new AccountLengthTask("UserID", "Min_Length");
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      Future<String> valueFuture = executorService.submit(privateApiFetcher);
      executorService.shutdown();

      String lengthString;

      try {
         lengthString = valueFuture.get();
      } catch (InterruptedException e) {
         ErrorLogger.log(e);
         lengthString = "";
      } catch (ExecutionException e) {
         ErrorLogger.log(e);
         lengthString = "";
      }

      Intrinsics.checkNotNullExpressionValue(lengthString, "CommonHelper.executeTask\u2026eturnResult(callable, \"\")");
      int length = AppUtils.parseIntOrDefault(lengthString, 5);
      return length != 0 ? length : 5;
   }

   /**
    * Account maximum length; default 12.
    */
   public static int getAccountMaxLength() {
      Callable privateApiFetcher = new AccountLengthTask("Account", "Max_Length");
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      Future<String> valueFuture = executorService.submit(privateApiFetcher);
      executorService.shutdown();

      String lengthString;

      try {
         lengthString = valueFuture.get();
      } catch (InterruptedException e) {
         ErrorLogger.log(e);
         lengthString = "";
      } catch (ExecutionException e) {
         ErrorLogger.log(e);
         lengthString = "";
      }

      Intrinsics.checkNotNullExpressionValue(lengthString, "CommonHelper.executeTask\u2026eturnResult(callable, \"\")");
      int length = AppUtils.parseIntOrDefault(lengthString, 12);
      return length != 0 ? length : 12;
   }

   /**
    * Account minimum length; default 11, one below the account maximum default.
    */
   public static int getAccountMinLength() {
      Callable privateApiFetcher = new AccountLengthTask("Account", "Min_Length");
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      Future<String> valueFuture = executorService.submit(privateApiFetcher);
      executorService.shutdown();

      String lengthString;

      try {
         lengthString = valueFuture.get();
      } catch (InterruptedException e) {
         ErrorLogger.log(e);
         lengthString = "";
      } catch (ExecutionException e) {
         ErrorLogger.log(e);
         lengthString = "";
      }

      Intrinsics.checkNotNullExpressionValue(lengthString, "CommonHelper.executeTask\u2026eturnResult(callable, \"\")");
      int length = AppUtils.parseIntOrDefault(lengthString, 11);
      return length != 0 ? length : 11;
   }

   /**
    * Phone maximum length; default 10.
    */
   public static int getPhoneMaxLength() {
      Callable privateApiFetcher = new AccountLengthTask("Phone", "Max_Length");
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      Future<String> valueFuture = executorService.submit(privateApiFetcher);
      executorService.shutdown();

      String lengthString;

      try {
         lengthString = valueFuture.get();
      } catch (InterruptedException e) {
         ErrorLogger.log(e);
         lengthString = "";
      } catch (ExecutionException e) {
         ErrorLogger.log(e);
         lengthString = "";
      }

      Intrinsics.checkNotNullExpressionValue(lengthString, "CommonHelper.executeTask\u2026eturnResult(callable, \"\")");
      int length = AppUtils.parseIntOrDefault(lengthString, 10);
      return length != 0 ? length : 10;
   }

   /**
    * Phone minimum length; its default of 10 equals the maximum default, so an unset phone length
    * is fixed at 10.
    */
   public static int getPhoneMinLength() {
      Callable privateApiFetcher = new AccountLengthTask("Phone", "Min_Length");
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      Future<String> valueFuture = executorService.submit(privateApiFetcher);
      executorService.shutdown();

      String lengthString;

      try {
         lengthString = valueFuture.get();
      } catch (InterruptedException e) {
         ErrorLogger.log(e);
         lengthString = "";
      } catch (ExecutionException e) {
         ErrorLogger.log(e);
         lengthString = "";
      }

      Intrinsics.checkNotNullExpressionValue(lengthString, "CommonHelper.executeTask\u2026eturnResult(callable, \"\")");
      int length = AppUtils.parseIntOrDefault(lengthString, 10);
      return length != 0 ? length : 10;
   }

   /**
    * Zip code maximum length; default 5.
    */
   public static int getZipCodeMaxLength() {
      Callable privateApiFetcher = new AccountLengthTask("ZipCode", "Max_Length");
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      Future<String> valueFuture = executorService.submit(privateApiFetcher);
      executorService.shutdown();

      String lengthString;

      try {
         lengthString = valueFuture.get();
      } catch (InterruptedException e) {
         ErrorLogger.log(e);
         lengthString = "";
      } catch (ExecutionException e) {
         ErrorLogger.log(e);
         lengthString = "";
      }

      Intrinsics.checkNotNullExpressionValue(lengthString, "CommonHelper.executeTask\u2026eturnResult(callable, \"\")");
      int length = AppUtils.parseIntOrDefault(lengthString, 5);
      return length != 0 ? length : 5;
   }

   /**
    * Email maximum length; default 256.
    */
   public static int getEmailMaxLength() {
      Callable privateApiFetcher = new AccountLengthTask("Email", "Max_Length");
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      Future<String> valueFuture = executorService.submit(privateApiFetcher);
      executorService.shutdown();

      String lengthString;

      try {
         lengthString = valueFuture.get();
      } catch (InterruptedException e) {
         ErrorLogger.log(e);
         lengthString = "";
      } catch (ExecutionException e) {
         ErrorLogger.log(e);
         lengthString = "";
      }

      Intrinsics.checkNotNullExpressionValue(lengthString, "CommonHelper.executeTask\u2026eturnResult(callable, \"\")");
      int length = AppUtils.parseIntOrDefault(lengthString, 256);
      return length != 0 ? length : 256;
   }

   // Switch mapping from enum ordinals to case numbers
   public static final class WhenMappings {
      /**
       * Indexed by ordinal; a value of 0 means that no case matches.
       */
      public static final int[] switchMapping;

      static {
         // The array is sized to the card kinds' value count, 5. Ordinals 0 to 3 map to cases 1 to
         // 4, and any others stay 0.
         int[] mapping = new int[5];
         // Plain array stores cannot raise NoSuchFieldError, so each of the four entries is always
         // set.
         try {
            mapping[0] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[1] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[2] = 3;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[3] = 4;
         } catch (NoSuchFieldError e) {}
         switchMapping = mapping;
      }
   }
}
