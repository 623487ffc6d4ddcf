/*
 * Exposes a single validity flag, negated by OwnerScopeFilter to pick out invalid scopes.
 */
package app.render

public interface OwnerScope {
	public val isValid: Boolean
}
