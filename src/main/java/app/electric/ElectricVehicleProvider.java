/*
 * Wires the electric-vehicle requests to their response parser. createApi returns one
 * ElectricVehicleApi per provider, built on first use by ApiFactory.
 */
package app.electric;

import app.api2.ApiRequest;
import callback.ResultCallback;
import app.core2.Preconditions;
import app.model3.BaseResponseParser;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ElectricVehicleProvider extends ApiRequest {

	/**
	 * Kotlin's lazy builds the parser on the first getValue call and returns the same instance
	 * afterwards.
	 */
	public final Lazy apiFactory = kotlin.LazyKt.lazy(ApiFactory.INSTANCE);

	public ElectricVehicleProvider(ResultCallback callback) {
		super(callback);
	}

	@Override
	public final BaseResponseParser createApi() {
		return (BaseResponseParser) apiFactory.getValue();
	}

	public static final class ApiFactory extends Lambda implements Function0 {
		public static final ApiFactory INSTANCE = new ApiFactory();

		public ApiFactory() {
			super(0);
		}

		@Override
		public final Object invoke() {
			// Each call builds a new parser; the lazy field calls this once.
			return new ElectricVehicleApi();
		}
	}
}
