/*
 * Wraps an untyped list whose element type each caller decides: applyToPath treats items as Lottie
 * trim-path content, findByClass treats them as camera quirks, and the refund parser stores
 * RefundItem objects.
 */
package app.booking2;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import androidx.camera.core.impl.Quirk;

import com.airbnb.lottie.utils.Utils;

public final class PathOperatorList {
   /**
    * The list is untyped, so mixing element types makes the casts in the methods below fail.
    */
   public ArrayList items;

   public PathOperatorList() {
      this.items = new ArrayList();
   }

   public void applyToPath(Path path) {
      // applied from the last entry to the first
      for(int index = this.items.size() - 1; index >= 0; --index) {
         TrimPathContent trimPath = (TrimPathContent)this.items.get(index);
         if (trimPath != null && !trimPath.isHidden()) {
            Utils.applyTrimPathIfNeeded(path, ((FloatKeyframeAnimation) trimPath.getStart()).getFloatValue() / 100.0F, ((FloatKeyframeAnimation) trimPath.getEnd()).getFloatValue() / 100.0F, ((FloatKeyframeAnimation) trimPath.getOffset()).getFloatValue() / 360.0F);
         }
      }

   }

   /**
    * Matches the exact runtime class, so subclasses do not match; returns the first match, or null
    * when there is none.
    */
   public Quirk findByClass(Class type) {
      Iterator iterator = this.items.iterator();

      Quirk candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = (Quirk)iterator.next();
      } while(candidate.getClass() != type);

      return candidate;
   }

   /**
    * Every value of kind, including 2 and 3, produces an empty list.
    */
   public PathOperatorList(int kind) {
      if (kind != 2) {
         if (kind != 3) {
            this.items = new ArrayList();
            return;
         }

         this.items = new ArrayList();
         return;
      }

      this.items = new ArrayList();
   }

   public PathOperatorList(List source) {
      this.items = new ArrayList(source);
   }

   public void add(TrimPathContent trimPath) {
      this.items.add(trimPath);
   }
}
