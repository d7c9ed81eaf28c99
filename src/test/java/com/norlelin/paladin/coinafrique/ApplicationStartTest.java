package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB;
import com.norlelin.paladin.coinafrique.data.data_accessors.NotificationAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Notification;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The application starts Koin with the real module; the data layer works through it. */
@RunWith(AppTestRunner.class)
public class ApplicationStartTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.backend();
    }

    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void applicationStartsKoinWithTheDefinitionsTheJobsUse() {
        assertSame(RuntimeEnvironment.getApplication(), CoinAfriqueApplication.instance);
        for (Class<?> type : new Class<?>[]{IAccountUtils.class, CoinAfriqueDB.class,
                NotificationsRepositoryInt.class, CategoriesRepositoryInt.class,
                CountriesRepositoryInt.class, AdsRepositoryInt.class, UsersRepositoryInt.class}) {
            assertNotNull(type.getSimpleName(), KoinJavaComponent.get(type));
        }
        Object withBroadcast = KoinJavaComponent.get(CoinAfriqueAPIServiceV2.class, QualifierKt.named("withBroadcast"));
        Object withoutBroadcast = KoinJavaComponent.get(CoinAfriqueAPIServiceV2.class, QualifierKt.named("withoutBroadcast"));
        assertNotSame(withBroadcast, withoutBroadcast);
    }

    @Test
    public void notificationsAreSavedThenListedFromTheDatabase() {
        NotificationsRepositoryInt repository = KoinJavaComponent.get(NotificationsRepositoryInt.class);
        User sender = new User();
        sender.setId("user-1");
        Notification notification = new Notification();
        notification.setTitle("Nouvel abonné");
        notification.setUser(sender);
        boolean[] saved = {false};
        repository.save(notification, updated -> saved[0] = updated);
        AppTestSupport.waitUntil("the notification to be saved", () -> saved[0]);

        List<NotificationAccessor> listed = new ArrayList<>();
        repository.get(listed::addAll);
        AppTestSupport.waitUntil("the notifications to load", () -> !listed.isEmpty());
        assertEquals(1, listed.size());
        assertEquals("Nouvel abonné", listed.get(0).getTitle());
        assertEquals(notification.getId(), listed.get(0).getId());
    }
}
