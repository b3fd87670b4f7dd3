// A stand-in for ML Kit's internal class z6_2 (package mlkit_vision_mediapipe), which isn't served
// here; app.model2.AppUtils only constructs one and calls nothing on it.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class z6_2 {
}
