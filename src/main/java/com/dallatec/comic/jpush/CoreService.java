/*
 * Empty subclass of JPush's JCommonService that inherits its behaviour unchanged.
 */
package com.dallatec.comic.jpush;

import cn.jpush.android.service.JCommonService;

public class CoreService extends JCommonService {


}
