/*
 * Finds an image type by opening a stream over the file descriptor from the adapter's a(), wrapped
 * with the byte array pool, and passing it to one parser's b. On both success and failure the
 * stream is closed and a() is called again.
 */
package com.bumptech.glide.load;

import accounts.AccountAdapter;
import multimap.AbstractMultiMap;
import pools.ByteArrayPool;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements c_2.b_2 {
    public final AccountAdapter a;
    public final ByteArrayPool b;

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser)throws IOException{
        AbstractMultiMap abstractMultiMap=null;
        ImageHeaderParser.ImageType imageType;
        try{
            abstractMultiMap=new AbstractMultiMap(new FileInputStream(this.a.a().getFileDescriptor()),this.b);
            imageType=imageHeaderParser.b(abstractMultiMap);
        }catch(Throwable th){
            if (abstractMultiMap!=null){
                try{
                    abstractMultiMap.close();
                }catch(IOException e2){}
            }
            // Errors from close are swallowed, so the parser's own exception is the one rethrown.
            this.a.a();
            throw th;
        }
        try{
            abstractMultiMap.close();
        }catch(IOException e){}
        this.a.a();
        return imageType;
    }

    public a_2(AccountAdapter rewinder,ByteArrayPool byteArrayPool){
        this.a=rewinder;
        this.b=byteArrayPool;
    }
}
