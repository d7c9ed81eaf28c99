/*
 * Checks, under the shared AppTest setup, that starting the application stores it as
 * CoinAfriqueApplication.instance and starts Koin. Every type in the list below must resolve to a
 * non-null object. The two CoinAfriqueAPIServiceV2 definitions, told apart only by the qualifiers
 * withBroadcast and withoutBroadcast, must resolve to two different objects.
 */
package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB;
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;

import org.junit.Test;
import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;


/** The application starts Koin with the real module; the definitions the jobs use resolve. */
public class ApplicationStartTest extends AppTest {

    @Test
    public void applicationStartsKoinWithTheDefinitionsTheJobsUse() {
        // Robolectric's application must be the very object the app stored as its static instance.
        // The check is by identity, so an equal but separate object fails.
        assertSame(RuntimeEnvironment.getApplication(), CoinAfriqueApplication.instance);
        for (Class<?> type : new Class<?>[]{IAccountUtils.class, CoinAfriqueDB.class,
                NotificationsRepositoryInt.class, CategoriesRepositoryInt.class,
                CountriesRepositoryInt.class, AdsRepositoryInt.class, UsersRepositoryInt.class}) {
            // The simple class name is the failure message, so a definition that resolves to null
            // names its type.
            assertNotNull(type.getSimpleName(), KoinJavaComponent.get(type));
        }
        Object withBroadcast = KoinJavaComponent.get(CoinAfriqueAPIServiceV2.class, QualifierKt.named("withBroadcast"));
        Object withoutBroadcast = KoinJavaComponent.get(CoinAfriqueAPIServiceV2.class, QualifierKt.named("withoutBroadcast"));
        // assertNotSame compares references, so one shared object handed out under both qualifier
        // names fails here.
        assertNotSame(withBroadcast, withoutBroadcast);
    }
}
