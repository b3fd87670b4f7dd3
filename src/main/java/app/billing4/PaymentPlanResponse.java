/*
 * Pairs a response message with a payment plan, which is null until set.
 */
package app.billing4;

public final class PaymentPlanResponse {
    public String message = "";
    public PaymentPlan plan;
}
