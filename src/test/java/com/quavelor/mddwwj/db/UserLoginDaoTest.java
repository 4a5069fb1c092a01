package com.quavelor.mddwwj.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavelor.mddwwj.domain.RequestParams;
import com.valnonor.util.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserLoginDaoTest {

    @Test
    public void storedLoginsNewestFirstAndDeletedByName() {
        UserLoginDao dao = UserLoginDao.getInstance(RuntimeEnvironment.getApplication());
        assertNull(dao.loadLast().userId);

        dao.insert("alice", "pw1");
        dao.insert("bob", "pw2");
        dao.insert("alice", "pw3");
        assertTrue(dao.hasUser("bob"));
        assertFalse(dao.hasUser("carol"));

        List<RequestParams> all = dao.loadAll();
        assertEquals(3, all.size());
        assertEquals("pw3", all.get(0).userToken);
        assertEquals("bob", all.get(1).userId);
        assertEquals("pw1", all.get(2).userToken);
        assertEquals("pw3", dao.loadLast().userToken);

        dao.deleteUser("alice");
        assertFalse(dao.hasUser("alice"));
        assertEquals(1, dao.loadAll().size());
        assertEquals("bob", dao.loadLast().userId);
    }
}
