/*
 * Upgrades the Room database from schema 33 to 34.
 */
package com.norlelin.paladin.coinafrique.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CoinAfriqueDB_AutoMigration_33_34_Impl extends Migration {
  public CoinAfriqueDB_AutoMigration_33_34_Impl() {
    super(33, 34);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Adds a nullable text column for the financeable monthly payment to Ad, Rating and
    // Notification, so existing rows read NULL.
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `financeable_monthly_payment` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_financeable_monthly_payment` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_financeable_monthly_payment` TEXT DEFAULT NULL");
  }
}
