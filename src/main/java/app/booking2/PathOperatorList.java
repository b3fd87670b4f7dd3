package app.booking2;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import n3.t_2;

import t.q_2;

import x3.h_2;

/**
 * An untyped list; the booking parser fills it with RefundItem objects, while the path methods
 * below cast its entries to other types.
 */
public final class PathOperatorList {
   public ArrayList items;

   public PathOperatorList() {
      this.items = new ArrayList();
   }

   public void applyToPath(Path path) {
      // applied from the last entry to the first
      for(int index = this.items.size() - 1; index >= 0; --index) {
         t_2 trimPath = (t_2)this.items.get(index);
         ThreadLocal pathMeasureCache = h_2.a;
         // Entries that are null, or whose flag a is set, are skipped.
         if (trimPath != null && !trimPath.a) {
            h_2.a(path, trimPath.d.l() / 100.0F, trimPath.e.l() / 100.0F, trimPath.f.l() / 360.0F);
         }
      }

   }

   /**
    * The class match is exact, so subclasses are not found; the method returns null when nothing
    * matches.
    */
   public q_2 findByClass(Class type) {
      Iterator iterator = this.items.iterator();

      q_2 candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = (q_2)iterator.next();
      } while(candidate.getClass() != type);

      return candidate;
   }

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

   public void add(t_2 trimPath) {
      this.items.add(trimPath);
   }
}
