/*
 * Upgrades a Room-managed SQLite database from schema version 26 to 27 only by adding columns to
 * five existing tables, with no copying, dropping or rewriting of data. Room picks this Migration
 * when the stored version is 26 and the target is 27, then calls migrate once with an open
 * database. The statements share no state beyond that database handle and run in source order,
 * each adding one column, so an exception partway stops the remaining ones. Columns come in
 * prefixed groups that repeat one set of subscription column suffixes across the User, Ad, Rating
 * and Notification tables, plus a single flag on Country.
 */
package com.norlelin.paladin.coinafrique.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Package-private, so only code in this package can register it; it has no fields, and migrate
 * depends only on its argument, so one instance serves any number of upgrades.
 */
class CoinAfriqueDB_AutoMigration_26_27_Impl extends Migration {
  /**
   * The pair (26, 27) passed to the superclass is the start and end version Room matches this
   * migration on; changing either number moves the class off the upgrade step its statements are
   * written for.
   */
  public CoinAfriqueDB_AutoMigration_26_27_Impl() {
    super(26, 27);
  }

  /**
   * Issues 158 ALTER TABLE statements one after another. Android's SQLiteOpenHelper runs upgrades
   * inside a transaction, so if any statement throws, for example because a column of that name
   * already exists, the whole upgrade rolls back and the file stays at version 26. Afterwards Room
   * checks the tables against the schema it expects for version 27, so every name, type,
   * nullability and default written here must agree with that schema or opening the database
   * fails.
   */
  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // User receives 22 columns. ADD COLUMN appends each one at the end of the table in statement
    // order and gives every existing row the declared default, so old users get false in this flag
    // and NULL in the other 21. Room reads columns by name, so the resulting physical column order
    // has no effect on reads.
    db.execSQL("ALTER TABLE `User` ADD COLUMN `user_country_subscription_feature_enabled` INTEGER DEFAULT false");
    // The types follow one pattern in every group: TEXT for level_icon, start, end, timestamp,
    // duration, name, vertical and transaction_ref; INTEGER for id, the is_ columns and the
    // feature_/mkt_ columns; REAL for the two remaining_days columns.
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionlevel_icon` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionfeature_adspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionmkt_marketingpack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionstart` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptiontransaction_ref` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionis_expired` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionis_expired_before_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionexpiration_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionfeature_adlistingrefresh` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptiontimestamp` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionrenewal_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionduration` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionfeature_proprofile` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionmkt_campaigndisplay` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionis_active` INTEGER DEFAULT NULL");
    // The id column is a plain nullable INTEGER with no key, index or foreign-key constraint, so
    // the schema ties it to no other table's rows; existing rows hold NULL here.
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionid` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionname` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionis_expired_after_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionend` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionfeature_creditspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `subscriptionvertical` TEXT DEFAULT NULL");
    // Ad gets 23 columns: the same 22 suffixes as User under an ad_ prefix, plus
    // ad_country_subscription_feature_enabled, which has no User counterpart. Both country flags
    // default to false and every other Ad column defaults to NULL.
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionfeature_creditspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionmkt_campaigndisplay` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionvertical` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionis_expired` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionname` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionmkt_marketingpack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionfeature_adlistingrefresh` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionlevel_icon` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionis_active` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionrenewal_remaining_days` REAL DEFAULT NULL");
    // One of the two false-defaulted Ad columns; the other,
    // ad_user_country_subscription_feature_enabled, comes later and is a separate column, so
    // existing ad rows get false in both rather than NULL.
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_country_subscription_feature_enabled` INTEGER DEFAULT false");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionexpiration_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionid` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionstart` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptiontimestamp` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionfeature_adspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionend` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptiontransaction_ref` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionis_expired_after_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionis_expired_before_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionfeature_proprofile` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Ad` ADD COLUMN `ad_subscriptionduration` TEXT DEFAULT NULL");
    // Rating gets 67 columns in three interleaved groups: rater_ and rating_user_ each carry the
    // 22-column User set, and rating_ad_ carries the 23-column Ad set. The statements are not
    // grouped by prefix, so when adding or checking a column, search for all three prefixes rather
    // than a contiguous block. A missing name shows up only when Room validates the schema, and a
    // duplicated one only when SQLite rejects it.
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionexpiration_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionfeature_proprofile` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionmkt_marketingpack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionmkt_marketingpack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionstart` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionvertical` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionmkt_campaigndisplay` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionstart` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptiontransaction_ref` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionexpiration_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionstart` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionfeature_adspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionname` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionis_expired` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionend` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionrenewal_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptiontransaction_ref` TEXT DEFAULT NULL");
    // The country flag's suffix is the whole user_country_subscription_feature_enabled, so
    // prefixing it gives names such as this one,
    // rating_user_user_country_subscription_feature_enabled and
    // rating_ad_user_country_subscription_feature_enabled, which must stay spelled exactly as
    // written to match the expected schema.
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_user_country_subscription_feature_enabled` INTEGER DEFAULT false");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionmkt_marketingpack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionvertical` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionend` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionlevel_icon` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionduration` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionrenewal_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionfeature_creditspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionid` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionis_expired` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionmkt_campaigndisplay` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionis_expired_after_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionname` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptiontransaction_ref` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionfeature_adlistingrefresh` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionis_active` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionvertical` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionis_expired` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionfeature_adlistingrefresh` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionis_expired_after_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionis_expired_before_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionid` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionfeature_proprofile` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionname` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionfeature_proprofile` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionid` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionend` TEXT DEFAULT NULL");
    // The rating_ad_ group has both country flags, as Ad does; with the rater_ and rating_user_
    // flags, Rating ends up with four columns defaulting to false and 63 defaulting to NULL.
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_country_subscription_feature_enabled` INTEGER DEFAULT false");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionis_expired_before_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionduration` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionlevel_icon` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptiontimestamp` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_user_country_subscription_feature_enabled` INTEGER DEFAULT false");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionexpiration_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionis_active` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionfeature_creditspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionis_expired_before_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionis_active` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptionfeature_adspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_user_subscriptiontimestamp` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionis_expired_after_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionrenewal_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionlevel_icon` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionduration` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionfeature_adspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionfeature_adlistingrefresh` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rater_subscriptionmkt_campaigndisplay` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptiontimestamp` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Rating` ADD COLUMN `rating_ad_subscriptionfeature_creditspack` INTEGER DEFAULT NULL");
    // Notification gets 45 columns: notification_ holds the 22-column User set and
    // notification_ad_ the 23-column Ad set, again interleaved. Three of them default to false
    // (notification_user_country_subscription_feature_enabled,
    // notification_ad_country_subscription_feature_enabled and
    // notification_ad_user_country_subscription_feature_enabled); the rest default to NULL.
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptiontransaction_ref` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionis_expired_after_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionfeature_adlistingrefresh` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionid` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptiontimestamp` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionstart` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionmkt_marketingpack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionstart` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionid` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionfeature_adlistingrefresh` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionis_expired_after_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionis_expired_before_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionis_expired` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionfeature_adspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionis_active` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptiontimestamp` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionmkt_campaigndisplay` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionis_expired_before_time_window` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionmkt_marketingpack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_user_country_subscription_feature_enabled` INTEGER DEFAULT false");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionfeature_creditspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionlevel_icon` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionfeature_creditspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionrenewal_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionis_active` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionname` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionexpiration_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionlevel_icon` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptiontransaction_ref` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionvertical` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionend` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionrenewal_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionfeature_proprofile` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionend` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionexpiration_remaining_days` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_user_country_subscription_feature_enabled` INTEGER DEFAULT false");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_country_subscription_feature_enabled` INTEGER DEFAULT false");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionfeature_proprofile` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionvertical` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionis_expired` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionname` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionmkt_campaigndisplay` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionduration` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_subscriptionfeature_adspack` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Notification` ADD COLUMN `notification_ad_subscriptionduration` TEXT DEFAULT NULL");
    // Country gets only this one column, and it is the only column in the whole migration marked
    // NOT NULL. SQLite refuses to add a NOT NULL column without a non-null default, so the DEFAULT
    // clause is required; without it this statement, and with it the whole upgrade, would fail.
    // Every existing country row starts with the default false.
    db.execSQL("ALTER TABLE `Country` ADD COLUMN `country_subscription_feature_enabled` INTEGER NOT NULL DEFAULT false");
  }
}
