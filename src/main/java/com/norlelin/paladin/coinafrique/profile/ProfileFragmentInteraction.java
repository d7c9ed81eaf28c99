package com.norlelin.paladin.coinafrique.profile;

/**
 * Interface for interacting with the containing activity of the profile screen.
 */
public interface ProfileFragmentInteraction {

    /**
     * Trigger the email signin
     */
    void onRequestAuthentication(String title, String message);

    /**
     * Perform sign-off
     */
    void onSignOut();

    /**
     * Update the user's own profile
     */
    void onUpdateMyProfile();

    /**
     * Called whenever email is updated
     */
    void onEmailUpdate();

    /*
     * Shows or hides the post ad button
     * */
    void showPostAdButton(Boolean show);

    /**
     * Interface method to show the bottom view of the profile view
     */
    void showBottomBar();

    /**
     * Called for navigating to other fragments in the container activity
     *
     * @param destination destination to navigate to
     */
    void navigateTo(int destination);
}
