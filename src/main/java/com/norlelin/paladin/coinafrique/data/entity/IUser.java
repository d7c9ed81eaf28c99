/*
 * Read-only contract exposing a user's id, name and avatar strings.
 */
package com.norlelin.paladin.coinafrique.data.entity;

public interface IUser {

    String getId();

    String getName();

    String getAvatar();

}
