/*
 * Holds five session attributes as a plain mutable bean: each private field has one getter and one
 * setter that store and return values as given, with no validation and no derived values.
 */
package com.ralronia.aegis.core.v;

public class SessionInfo {
    private String identifier;
    private String summary;
    private String label;
    /**
     * Starts false, like every Java boolean field, until setEnabled is called; the string fields
     * start null.
     */
    private boolean enabled;
    private String description;

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
