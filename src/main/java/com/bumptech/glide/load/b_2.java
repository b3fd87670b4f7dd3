/*
 * Finds a number with one parser by opening a stream over the file descriptor from the adapter's
 * a(), wrapped with the pool, and calling the parser's c with that pool. c_2 treats the result as
 * an orientation, with -1 meaning none. Cleanup matches a_2: close errors are ignored and a() is
 * called after success or failure.
 */
package com.bumptech.glide.load;

import accounts.AccountAdapter;
import multimap.AbstractMultiMap;
import pools.ByteArrayPool;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c_2.a_2 {
    public final AccountAdapter a;
    public final ByteArrayPool b;

    public final int a(ImageHeaderParser imageHeaderParser)throws IOException{
        AbstractMultiMap abstractMultiMap=null;
        int c;
        try{
            abstractMultiMap=new AbstractMultiMap(new FileInputStream(this.a.a().getFileDescriptor()),this.b);
            c=imageHeaderParser.c(abstractMultiMap,this.b);
        }catch(Throwable th){
            if (abstractMultiMap!=null){
                try{
                    abstractMultiMap.close();
                }catch(IOException e2){}
            }
            this.a.a();
            throw th;
        }
        try{
            abstractMultiMap.close();
        }catch(IOException e){}
        this.a.a();
        return c;
    }

    public b_2(AccountAdapter rewinder,ByteArrayPool byteArrayPool){
        this.a=rewinder;
        this.b=byteArrayPool;
    }
}
