/*
 * Names the two API environments the app can target: production and development.
 */
package us.obvetra.app.core.constants;

public enum BaseApiType {
    PRODUCTION,
    DEVELOPMENT
}
