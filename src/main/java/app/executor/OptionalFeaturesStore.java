/*
 * Provides OptionalFeature values by handing back the array reference stored at construction;
 * nothing is copied or merged, so a null array given there is returned as null.
 */
package app.executor;

import feature.OptionalFeature;
import featureapi.OptionalFeaturesProvider;

public final class OptionalFeaturesStore implements OptionalFeaturesProvider{
	public final OptionalFeature[] optionalFeatures;

	@Override
	public final OptionalFeature[] getOptionalFeatures(){
		OptionalFeature[] optionalFeatures = this.optionalFeatures;
		OptionalFeature[] defaultFeatures = BillRequestSettings.defaultFeatures;
		return optionalFeatures;
	}

	public OptionalFeaturesStore(OptionalFeature[] optionalFeatures){
		this.optionalFeatures = optionalFeatures;
	}
}
