package com.dallatec.comic.wxapi;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.dallatec.comic.AppTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests in which WeChat answers the app.
 */
public abstract class WeChatTest extends AppTest {

    /**
     * A device with WeChat: the SDK finds its package.
     */
    protected void weChatInstalled() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.app().getPackageManager()).installPackage(weChat);
    }

    /**
     * What WeChat sends back: the response in the SDK's message channel, with WeChat's token.
     */
    protected void weChatReturns(String entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.app().getPackageName();
        args.targetClassName = host.app().getPackageName() + entry;
        args.bundle = bundle;
        MMessageActV2.send(host.app(), args);
        host.run(500);
    }
}
