package app.model2;

import proto.Converter;

import java.util.ListIterator;

/**
 * A list iterator that maps elements through a converter. transform casts the converter's
 * transformer field to Transformer and calls its convert method.
 */
public final class TransformingIterator extends IteratorBase {
    public final Converter converter;
    
    public TransformingIterator(Converter converter, ListIterator backingIterator) {
        super(backingIterator);
        this.converter = converter;
    }

    @Override
    public final Object transform(Object from) {
        // A ClassCastException is raised here if transformer does not hold a Transformer.
        return ((Transformer) this.converter.transformer).convert(from);
    }
}
