/*
 * Feeds canned JSON bodies through the last interceptor of the OkHttpClient that ApiModule builds,
 * using a hand-made chain whose proceed hands back a fixed 200 response. It then parses the
 * returned body with a plain Gson and runs ResultCheckFunc over the entity. A code of 1 must yield
 * an entity that both passes the check and carries the fields of "data". Codes 0 and -3 must be
 * thrown as NetMessageThrowable and NetMessageWithConsultThrowable, each carrying the server's
 * detail. BareCore is set as the Robolectric application so the client can be built without the
 * app's full start-up.
 */
package net.idik.yinxiang.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;

import javax.net.ssl.SSLSocketFactory;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.injection.modules.ApiModule;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A server answer through ApiModule's envelope interceptor, Gson (as Retrofit's converter) and the
 * result-code check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiEnvelopeTest.BareCore.class)
public class ApiEnvelopeTest {

    /**
     * Core without its start-up: only the instance the cookie jar reads its preferences from.
     */
    public static class BareCore extends Core {
        @Override
        public void onCreate() {
            try {
                // onCreate never calls Core's own start-up, so the private static "instance" field
                // is set by reflection to this application. A missing field becomes an
                // AssertionError, which fails the test at launch instead of later.
                Field instance = Core.class.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, this);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    private String answer(String body) throws IOException {
        OkHttpClient client = new ApiModule().provideOkHttpClient((SSLSocketFactory) SSLSocketFactory.getDefault());
        // Relies on the envelope interceptor being registered last in provideOkHttpClient's list.
        Interceptor envelope = client.interceptors().get(client.interceptors().size() - 1);
        final Request request = new Request.Builder().url("http://127.0.0.1/account/userInfo").build();
        final Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        // In this minimal chain, request gives the fixed request, proceed ignores its argument and
        // returns the canned response, and connection is null. The test then reads the body of
        // whatever response the interceptor returns into a string.
        return envelope.intercept(new Interceptor.Chain() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public Response proceed(Request request) {
                return response;
            }

            @Override
            public Connection connection() {
                return null;
            }
        }).body().string();
    }

    @Test
    public void dataBecomesTheEntity() throws Exception {
        User user = new Gson().fromJson(answer("{\"result\":{\"code\":1,\"detail\":\"\"},"
                + "\"data\":{\"id\":7,\"username\":\"li\",\"phone\":\"13800000000\",\"avatar\":\"http://a/b.jpg\"}}"), User.class);

        // Code 1 passes the check. The id and username come from the data object, so the single
        // entity Gson builds holds both the result and data's fields.
        assertTrue(new ResultCheckFunc(null).call(user));
        assertEquals(7, user.getId());
        assertEquals("li", user.getUsername());
    }

    @Test
    public void failureCodeBecomesTheServersMessage() throws Exception {
        NetEntity entity = new Gson().fromJson(answer("{\"result\":{\"code\":0,\"detail\":\"该手机号已注册\"}}"), NetEntity.class);
        try {
            new ResultCheckFunc(null).call(entity);
            // fail() is reached only if call returns normally, that is, if code 0 was not
            // rejected.
            fail();
        } catch (NetMessageThrowable e) {
            assertEquals("该手机号已注册", e.getMessage());
        }
    }

    @Test
    public void codeMinusThreeOffersTheConsultation() throws Exception {
        NetEntity entity = new Gson().fromJson(answer("{\"result\":{\"code\":-3,\"detail\":\"请联系客服\"}}"), NetEntity.class);
        try {
            new ResultCheckFunc(null).call(entity);
            fail();
        } catch (NetMessageWithConsultThrowable e) {
            assertEquals("请联系客服", e.getMessage());
        }
    }
}
