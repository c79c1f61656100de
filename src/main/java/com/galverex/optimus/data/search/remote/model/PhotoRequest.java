/*
 * Empty request type; PhotoMapper.mapRequest returns a new instance of it.
 */
package com.galverex.optimus.data.search.remote.model;

public final class PhotoRequest {
}
