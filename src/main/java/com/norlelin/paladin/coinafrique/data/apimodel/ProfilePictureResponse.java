package com.norlelin.paladin.coinafrique.data.apimodel;

/**
 * POJO class to receive response from API after uploading profile picture
 */
public class ProfilePictureResponse {

    /**
     * Null when the upload response has no photo key.
     */
    public String photo;

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        return "ProfilePictureResponse{" +
                "photo = '" + photo + '\'' +
                "}";
    }
}
