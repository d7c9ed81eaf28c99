package ch.altetor.glide.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Glide [ResourceDecoder] to create [SVG] from an SVG input stream
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * Accepts every stream; a stream that is not SVG fails in decode instead.
     */
    override fun handles(source: InputStream, options: Options): Boolean = true

    @Throws(IOException::class)
    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SVG>? = try {
        val svg = SVG.getFromInputStream(source)

        // set the width and the height to the desired values
        svg.documentWidth = width.toFloat()
        // Overriding the document size makes the SVG render at the requested width and height
        // rather than its own size.
        svg.documentHeight = height.toFloat()
        SimpleResource(svg)
    } catch (ex: SVGParseException) {
        // Wrapped so that a parse failure leaves only through the declared IOException.
        throw IOException("Cannot load SVG from stream", ex)
    }

}
