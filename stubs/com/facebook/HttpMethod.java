/* Stand-in for the Facebook SDK's HTTP methods (see Request). Not Facebook's code. */
package com.facebook;

public enum HttpMethod {
	POST
}
