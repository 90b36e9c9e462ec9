package com.oblerel.andro.monitor.pojo;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

/**
 * The stored user: saved accounts keyed by id. Gson-serialised by Settings.getUser/saveUser.
 */
@Data
public class User {

    private Map<String, Account> accounts;

    /** Gson calls this constructor, so accounts stays non-null when the JSON has none. */
    public User() {
        accounts = new LinkedHashMap<>();
    }
}
