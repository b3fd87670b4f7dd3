/*
 * Serves a fixed OptionalFeature array as an OptionalFeaturesProvider: getOptionalFeatures returns
 * the very array passed to the constructor, so every caller sees any change made to its elements.
 */
package app.executor;

import feature.OptionalFeature;
import featureapi.OptionalFeaturesProvider;

public final class OptionalFeaturesCache implements OptionalFeaturesProvider{
	public final OptionalFeature[] optionalFeatures;
	public OptionalFeaturesCache(OptionalFeature[] optionalFeatures){
		this.optionalFeatures = optionalFeatures;
	}
	@Override
	public final OptionalFeature[] getOptionalFeatures(){
		OptionalFeature[] optionalFeatures = this.optionalFeatures;
		OptionalFeature[] defaultFeatures = BillRequestSettings.defaultFeatures;
		return optionalFeatures;
	}
}
