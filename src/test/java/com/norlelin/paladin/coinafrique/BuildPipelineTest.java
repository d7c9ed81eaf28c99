/*
 * Runs two Robolectric checks under a plain android.app.Application, so the app's own application
 * class is never created for them. The first check merges a field into a JSON request body through
 * TokenUtils. The second reads packaged resources through R, including ids written as integer
 * literals.
 */
package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;

import com.norlelin.paladin.coinafrique.data.TokenUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {

    /** The token refresh adds its field to a JSON body and keeps the body's content type. */
    @Test
    public void refreshBodyGetsTheFieldAndKeepsItsType() throws Exception {
        // The charset parameter is part of this MediaType, so the content-type equality at the end
        // also checks that the charset survives the rewrite.
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = TokenUtils.processApplicationJsonRequestBody(
                RequestBody.create(json, "{\"a\":1}"), "refresh_token", "x");
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // Reading the written bytes back as JSON shows the original field stays beside the added
        // one: {"a":1} becomes an object holding a=1 and refresh_token=x.
        JSONObject sent = new JSONObject(buffer.readUtf8());
        assertEquals(1, sent.getInt("a"));
        assertEquals("x", sent.getString("refresh_token"));
        assertEquals(json, body.contentType());
        // A body that does not parse as JSON yields null rather than the untouched body.
        assertNull(TokenUtils.processApplicationJsonRequestBody(RequestBody.create(json, "not json"), "k", "v"));
    }

    /** The app's resources are packaged by aapt and read through R; ids written as numbers keep their values. */
    @Test
    public void appResourcesResolveThroughR() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Annonces", app.getString(R.string.app_name));
        // The literals must equal the generated R constants, so the lookup by a bare number below
        // reaches the placeholder drawable. A change in resource numbering breaks these asserts
        // first.
        assertEquals(2131231108, R.drawable.ad_photo_placeholder);
        assertEquals(2131363793, R.id.vp_ad_details);
        Drawable placeholder = app.getDrawable(2131231108);
        // A positive intrinsic width shows the number resolved to a real image rather than an
        // empty drawable.
        assertTrue(placeholder.getIntrinsicWidth() > 0);
    }
}
