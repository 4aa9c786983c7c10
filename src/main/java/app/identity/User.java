/*
 * Value wrapping one identifier string: two users are equal exactly when their identifiers are
 * equal, and the hash is the identifier's hash XORed with 1000003.
 */
package app.identity;

public final class User extends Principal {
    public final String identifier;

    public User(final String identifier) {
        this.identifier = identifier;
    }

    @Override public final boolean equals(final Object obj) {
        if (obj == this) return true;

        if (!(obj instanceof User)) return false;

        final User that = (User) obj;
        return this.identifier.equals(that.identifier);
    }

    @Override public final int hashCode() {
        return identifier.hashCode() ^ 1000003;
    }

    @Override public final String toString() {
        return "User{identifier=" + identifier + "}";
    }
}
