package com.evvelia.kww.data.source.entity;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One entry of the indexed city list: nick is the city name the list is indexed and sorted by,
 * mobile the city's id (the location screen puts the name there as well).
 */
public class CityLocationEntity implements IndexableEntity {

    private String nick;
    private String mobile;

    public CityLocationEntity(String nick, String mobile) {
        this.nick = nick;
        this.mobile = mobile;
    }

    public String getNick() {
        return nick;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String getFieldIndexBy() {
        return nick;
    }
}
