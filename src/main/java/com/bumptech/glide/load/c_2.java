/*
 * Tries ImageHeaderParser instances in list order and returns the first definite answer: an int
 * other than -1 from a and b, or an ImageType other than UNKNOWN from c and d. a and c share one
 * stream, mark it once and reset it after each parser, so every parser starts at the same place. b
 * and d instead hand each parser to a probe that opens its own stream.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import multimap.AbstractMultiMap;
import pools.ByteArrayPool;

public final class c_2 {

    /**
     * Marker for int probes; b casts its argument to this package's b_2 class, so it must be that
     * class.
     */
    public interface a_2 {
    }

    /**
     * Marker for type probes; d casts its argument to this package's a_2 class.
     */
    public interface b_2 {
    }

    /**
     * Gives -1 for a null stream, for an empty list, or when every parser returns -1.
     */
    public static int a(List<ImageHeaderParser> list, InputStream inputStream,
                        ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream multiMap=inputStream;
        if (!inputStream.markSupported()) {
            // Streams without mark support are wrapped with the pool so that reset can work.
            multiMap = new AbstractMultiMap(inputStream, byteArrayPool);
        }
        // The read limit is 5242880 bytes (5 MiB); a parser that reads past it may leave reset
        // unable to return to the mark.
        multiMap.mark(5242880);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            try {
                int c = imageHeaderParser.c(multiMap, byteArrayPool);
                int c2 = c;
                if (c != -1) {
                    return c2;
                }
            } finally {
                // Runs on the returning and throwing paths too, so the stream always ends back at
                // the mark.
                multiMap.reset();
            }
        }
        return -1;
    }

    public static int b(List<ImageHeaderParser> list, a_2 orientationProbe) throws IOException {
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            int orientation = ((com.bumptech.glide.load.b_2) orientationProbe).a(imageHeaderParser);
            int c2 = orientation;
            if (orientation != -1) {
                return c2;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream inputStream,
                                                ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream multiMap=inputStream;
        if (!inputStream.markSupported()) {
            multiMap = new AbstractMultiMap(inputStream, byteArrayPool);
        }
        multiMap.mark(5242880);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            try {
                ImageHeaderParser.ImageType b = imageHeaderParser.b(multiMap);
                ImageHeaderParser.ImageType imageType = b;
                if (b != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            } finally {
                multiMap.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, b_2 typeProbe) throws IOException {
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            ImageHeaderParser.ImageType imageType = ((com.bumptech.glide.load.a_2) typeProbe).a(imageHeaderParser);
            ImageHeaderParser.ImageType imageType2 = imageType;
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType2;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
