// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.components;

/**
 * Empty here, unlike MPAndroidChart's Legend, which holds entries and styling.
 */
public class Legend extends ComponentBase {
}
