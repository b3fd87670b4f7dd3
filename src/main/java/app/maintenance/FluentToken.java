package app.maintenance;

/**
 * The answer to FLUENT_TOKEN_TAG: the request succeeding is all the app uses, so it holds no
 * fields.
 */
public final class FluentToken {
}
