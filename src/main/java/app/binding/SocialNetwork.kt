package app.binding

/** Analytics events of the social network links on the contact screen. */
enum class SocialNetwork { facebook, twitter, youtube, linkedin, flickr, pinterest, instagram }
