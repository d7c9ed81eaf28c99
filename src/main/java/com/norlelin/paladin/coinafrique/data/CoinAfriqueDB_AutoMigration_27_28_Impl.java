/*
 * Upgrades the Room database from schema 27 to 28. It adds subscription-migration flag columns to
 * User, Ad, Rating and Notification, then rebuilds LimitedCategory by copying its rows into a new
 * table.
 */
package com.norlelin.paladin.coinafrique.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CoinAfriqueDB_AutoMigration_27_28_Impl extends Migration {
  public CoinAfriqueDB_AutoMigration_27_28_Impl() {
    super(27, 28);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Only the User column is NOT NULL, so it needs a default to fill existing rows; the other
    // added columns are nullable and start as NULL.
    db.execSQL("ALTER TABLE `User` ADD COLUMN `is_migrated_to_subscription` INTEGER NOT NULL DEFAULT false");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_is_migrated_to_subscription` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_is_migrated_to_subscription` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_is_migrated_to_subscription` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_is_migrated_to_subscription` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_is_migrated_to_subscription` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_is_migrated_to_subscription` INTEGER DEFAULT NULL");
    // The new table adds days_until_exp; that column is not in the copy below, so every migrated
    // row gets NULL there.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_LimitedCategory` (`cat_id` INTEGER NOT NULL, `days_until_exp` INTEGER, `days_until_reset` INTEGER, `max_quota` INTEGER NOT NULL, `cost_in_credits` INTEGER NOT NULL, `remaining` INTEGER NOT NULL, PRIMARY KEY(`cat_id`))");
    db.execSQL("INSERT INTO `_new_LimitedCategory` (`max_quota`,`days_until_reset`,`cost_in_credits`,`cat_id`,`remaining`) SELECT `max_quota`,`days_until_reset`,`cost_in_credits`,`cat_id`,`remaining` FROM `LimitedCategory`");
    // The old table must be dropped before the rename, or the name LimitedCategory would still be
    // taken.
    db.execSQL("DROP TABLE `LimitedCategory`");
    db.execSQL("ALTER TABLE `_new_LimitedCategory` RENAME TO `LimitedCategory`");
  }
}
