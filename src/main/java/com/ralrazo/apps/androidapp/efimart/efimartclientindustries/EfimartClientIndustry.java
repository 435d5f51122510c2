/*
 * Holds one client industry, a nullable numeric id and a name, parsed from JSON.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclientindustries;

public record EfimartClientIndustry(Long id, String name){}
