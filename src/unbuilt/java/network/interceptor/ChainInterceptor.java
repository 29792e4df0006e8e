/*
 * OkHttp interceptor kept as one shared instance. It opens the exchange for the current call, then
 * continues the chain with a copy of the chain that carries that exchange. Later interceptors
 * therefore receive an already opened exchange.
 */
package network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.http.RealInterceptorChain;

import kotlin.jvm.internal.Intrinsics;

public final class ChainInterceptor implements Interceptor {

    public static final ChainInterceptor INSTANCE = new ChainInterceptor();


    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The cast fails with ClassCastException for any chain that is not OkHttp's own chain
        // implementation.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Exchange exchange = realChain.getCall$okhttp().initExchange$okhttp(realChain);

        return RealInterceptorChain.copy$okhttp$default(realChain, 0, exchange, null, 0, 0, 0, 61, null).proceed(realChain.request());
    }

    private ChainInterceptor() {}
}
