/*
 * Tests that parseLogin reads a login answer's short keys into ResponseData. A second parse on the
 * same object must reset fields that the new answer lacks.
 */
package com.quavelor.mddwwj.domain;

import static org.junit.Assert.assertEquals;

import com.valnonor.util.BaseApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the SDK server's answers are read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ResponseDataTest {

    @Test
    public void aLoginAnswerWithoutItsLoginTimeKeepsItsMessage() throws Exception {
        ResponseData data = new ResponseData();
        // The assertions show that e is read into loginTime, z into code and x into message.
        data.parseLogin(new JSONObject().put("z", 1).put("b", "alice").put("d", "s1").put("e", 1700000000L).put("x", "登录成功"));
        assertEquals(1700000000L, data.loginTime);

        // a refused login answers with its code and message alone
        data.parseLogin(new JSONObject().put("z", 0).put("x", "密码错误"));
        assertEquals(0, data.code);
        assertEquals("密码错误", data.message);
        // loginTime falls back to 0 even though the same object held a value from the first parse.
        assertEquals(0, data.loginTime);
    }
}
