/*
 * Builds a URL from a base string and an ordered list of query parameters. addParam URL-encodes
 * its third argument and records it with the second argument as the name; build joins the base and
 * the parameters. For example, withMobileRequest(1) on base "base" yields "base?mobilerequest=1".
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class UrlBuilder {
   public final StringBuilder baseUrl;
   /**
    * Keeps insertion order, so parameters appear in the URL in the order they were added.
    */
   public final LinkedList<Map.Entry<String, String>> params = new LinkedList();

   public UrlBuilder(String baseUrl) {
      this.baseUrl = new StringBuilder(baseUrl);
   }

   /**
    * Appends name=encodedValue, where value is the name and paramKey is the value; the name is not
    * encoded.
    */
   public static UrlBuilder addParam(UrlBuilder builder, String value, String paramKey) {
      Objects.requireNonNull(builder);
      // When AppUtils.hasValue rejects paramKey, nothing is added and the builder is returned
      // unchanged.
      if (AppUtils.hasValue(paramKey)) {
         String encodedValue;
         try {
            // Form encoding, e.g. a space becomes "+" and "&" becomes "%26".
            encodedValue = URLEncoder.encode(paramKey, "UTF-8");
         } catch (UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex);
         }

         Intrinsics.checkNotNull(encodedValue);
         // The encoded text goes into the key slot and the name into the value slot; QueryParam's
         // getters swap them back.
         builder.params.add(new UrlBuilder.QueryParam(encodedValue, value));
      }

      return builder;
   }

   public final String build() {
      // Copies the base, so build can be called repeatedly without changing it.
      StringBuilder builder = new StringBuilder(this.baseUrl);
      // With no parameters the base is returned as is, with no '?'.
      if (this.params.size() > 0) {
         builder.append('?');
         Iterator<Map.Entry<String, String>> entryIterator = this.params.iterator();

         while (entryIterator.hasNext()) {
            Map.Entry<String, String> entry = entryIterator.next();
            Intrinsics.checkNotNullExpressionValue(entry, "params");
            builder.append(entry.getKey() + "=" + entry.getValue());
            builder.append('&');
         }

         // Removes the '&' left after the last parameter.
         builder.deleteCharAt(builder.length() - 1);
      }

      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "result.toString()");
      return result;
   }

   /**
    * Returns null for a null argument; otherwise it adds mobilerequest with the number's toString
    * text and returns this same builder.
    */
   public final UrlBuilder withMobileRequest(Number paramValue) {
      UrlBuilder result = null;
      if (paramValue != null) {
         UrlBuilder builder = this;
         String requestParamValue = paramValue.toString();

         builder = UrlBuilder.addParam(builder, "mobilerequest", requestParamValue);

         result = builder;
      }

      return result;
   }

   public final String toString() {
      return this.build();
   }

   /**
    * A read-only entry; setValue always throws.
    */
   public static final class QueryParam implements Map.Entry, KMappedMarker {
      public final String key;
      public final String value;

      public QueryParam(String key, String value) {
         this.key = key;
         this.value = value;
      }

      /**
       * Returns the value field, which addParam fills with the name, so build writes the name
       * before '='.
       */
      public final Object getKey() {
         return this.value;
      }

      public final Object getValue() {
         return this.key;
      }

      public final Object setValue(Object newValue) {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
