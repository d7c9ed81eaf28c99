/*
 * Room migration from schema 25 to 26 adding the Alert table with integer primary key id and
 * non-null text filter and label; IF NOT EXISTS skips an existing table.
 */
package com.norlelin.paladin.coinafrique.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CoinAfriqueDB_AutoMigration_25_26_Impl extends Migration {
  public CoinAfriqueDB_AutoMigration_25_26_Impl() {
    super(25, 26);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `Alert` (`id` INTEGER NOT NULL, `filter` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))");
  }
}
